/*
 * Declares Retrofit endpoints whose results come back as RxJava Observables wrapping BaseResponse:
 * two banner demo calls, SMS-code login, SMS sending, and a username/password login sent to a URL
 * the caller chooses. Retrofit builds the implementation from these annotations, so paths and
 * field names must match the server.
 */
package com.zentato.pelbelia.data.source.http.service;

import com.zentato.pelbelia.entity.DemoEntity;
import com.zentato.pelbelia.entity.UserEntity;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DemoApiService {
    /**
     * 测试GET请求
     */
    @GET("action/apiv2/banner?catalog=1")
    Observable<BaseResponse<DemoEntity>> demoGet();

    /**
     * 测试POST请求
     */
    @FormUrlEncoded
    @POST("action/apiv2/banner")
    Observable<BaseResponse<DemoEntity>> demoPost(@Field("catalog") String a);

    /**
     * Sends userName as the mobile field and passWord as the SMS code; invite is a primitive int,
     * so invite_id is always in the form, while null String fields are left out.
     */
    @FormUrlEncoded
    @POST("api/Login/doLogin")
    Observable<BaseResponse<UserEntity>> doLogin(@Field("mobile") String userName,
                                                 @Field("code") String passWord,
                                                 @Field("client") String client,
                                                 @Field("invite_id") int invite);

    @FormUrlEncoded
    @POST("api/login/sendSms")
    Observable<BaseResponse> sendSms(@Field("mobile") String userName,
                                     @Field("sign") String sign,
                                     @Field("t") Long t);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<UserEntity>> doLogin(@Url String url, @Field("username") String userName,
                                                 @Field("password") String passWord);

}
