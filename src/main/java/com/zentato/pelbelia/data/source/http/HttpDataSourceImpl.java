/*
 * Implements the login data source by passing each call straight to the DemoApiService it was
 * built with, and keeps one shared instance of itself.
 */
package com.zentato.pelbelia.data.source.http;

import com.zentato.pelbelia.data.source.HttpDataSource;
import com.zentato.pelbelia.data.source.http.service.DemoApiService;
import com.zentato.pelbelia.entity.UserEntity;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

public class HttpDataSourceImpl implements HttpDataSource {
    private static volatile HttpDataSourceImpl INSTANCE = null;
    private final DemoApiService apiService;

    /**
     * Double-checked locking on the volatile field creates the instance only once; later calls
     * return that first instance and ignore their apiService argument.
     */
    public static HttpDataSourceImpl getInstance(DemoApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    private HttpDataSourceImpl(DemoApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseResponse<UserEntity>> doLogin(String mobile, String code, String client, int invite) {
        return apiService.doLogin(mobile, code, client, invite);
    }

    @Override
    public Observable<BaseResponse> sendSms(String mobile, String sign, Long t) {
        // No threading or error mapping happens here, so callers choose their schedulers and
        // handle failures on the returned Observable themselves.
        return apiService.sendSms(mobile, sign, t);
    }
}
