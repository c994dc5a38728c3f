/*
 * Declares the two network calls of the phone login, each returning an Observable of the server's
 * BaseResponse envelope.
 */
package com.zentato.pelbelia.data.source;

import com.zentato.pelbelia.entity.UserEntity;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * The cloud calls of the phone login (DemoApiService).
 */
public interface HttpDataSource {
    Observable<BaseResponse<UserEntity>> doLogin(String mobile, String code, String client, int invite);

    Observable<BaseResponse> sendSms(String mobile, String sign, Long t);
}
