/*
 * Builds the repository from two sources, each fetched through its own getInstance. One is an HTTP
 * source wrapping the DemoApiService created by the shared Retrofit client, and the other is the
 * local source.
 */
package com.zentato.pelbelia.app;

import com.zentato.pelbelia.data.DemoRepository;
import com.zentato.pelbelia.data.source.http.HttpDataSourceImpl;
import com.zentato.pelbelia.data.source.http.service.DemoApiService;
import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.utils.RetrofitClient;

public class Injection {
    public static DemoRepository provideDemoRepository() {
        return DemoRepository.getInstance(HttpDataSourceImpl.getInstance(RetrofitClient.getInstance().create(DemoApiService.class)), LocalDataSourceImpl.getInstance());
    }
}
