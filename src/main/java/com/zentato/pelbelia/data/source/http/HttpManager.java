package com.zentato.pelbelia.data.source.http;

import com.zentato.pelbelia.data.source.http.service.ZentaToService;
import com.zentato.pelbelia.utils.RetrofitClient;

/**
 * The cloud service of the app's screens, on the shared Retrofit client (RetrofitClient.baseUrl).
 */
public class HttpManager {

    public static ZentaToService getZentaToService() {
        return RetrofitClient.getInstance().create(ZentaToService.class);
    }
}
