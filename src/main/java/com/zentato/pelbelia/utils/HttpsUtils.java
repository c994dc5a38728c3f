/*
 * Builds a TLS socket factory and an X509 trust manager that belong together, both from the
 * platform's default trusted certificates. They are meant for
 * OkHttpClient.Builder.sslSocketFactory, which takes the two as a pair. Each call to
 * getSslSocketFactory fills a new SSLParams holder, and nothing is cached or shared between calls.
 */
package com.zentato.pelbelia.utils;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS set-up of the app's OkHttp clients: the platform's trusted certificates.
 */
public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory() {
        SSLParams sslParams = new SSLParams();
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is kept, because OkHttp's builder takes that type
            // next to the socket factory.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    sslParams.trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The context trusts only the manager kept above, so the returned factory and manager
            // agree. Null key managers mean no client certificate is offered.
            sslContext.init(null, new TrustManager[]{sslParams.trustManager}, new SecureRandom());
            sslParams.sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any setup failure is rethrown unchecked, so callers such as the RetrofitClient
            // constructor need no try block.
            throw new IllegalStateException(e);
        }
        return sslParams;
    }
}
