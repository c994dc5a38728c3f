/*
 * Declares the Retrofit endpoints for email login and registration, account logoff, guide
 * categories and scenes, feedback, update checks, banners, the square feed and likes, device
 * listing, binding and publishing, and payment and orders. Each method returns an unexecuted Call,
 * so nothing goes over the network until the caller runs execute or enqueue, and each Call can run
 * only once.
 */
package com.zentato.pelbelia.data.source.http.service;

import com.zentato.pelbelia.data.source.http.bean.BannerBean;
import com.zentato.pelbelia.data.source.http.bean.BindDeviceBean;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.data.source.http.bean.LikeBean;
import com.zentato.pelbelia.data.source.http.bean.NewIdeaSceneBean;
import com.zentato.pelbelia.data.source.http.bean.NewIdeaTypeBean;
import com.zentato.pelbelia.data.source.http.bean.PayBean;
import com.zentato.pelbelia.data.source.http.bean.ResultBean;
import com.zentato.pelbelia.data.source.http.bean.SoftVersionBean;
import com.zentato.pelbelia.data.source.http.bean.SquareBean;
import com.zentato.pelbelia.data.source.http.bean.UserBean;
import com.zentato.pelbelia.entity.PubRequest;
import com.zentato.pelbelia.entity.PelbeliaOrderEntity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ZentaToService {
    /**
     * sign and t travel as a pair with the email; t is a boxed Long, so a null value drops the
     * field from the form instead of sending a number.
     */
    @POST("api/login/sendEmailSms")
    @FormUrlEncoded
    Call<ResultBean> sendEmailSms(@Field("email") String email, @Field("sign") String sign, @Field("t") Long t);

    @POST("api/login/emailLogin")
    @FormUrlEncoded
    Call<UserBean> emailLogin(@Field("email") String email, @Field("sign") String sign, @Field("t") Long t,
                              @Field("password") String password, @Field("client") String client);

    /**
     * Carries no email or user id in the form, only sign and t.
     */
    @POST("api/user/sendCode")
    @FormUrlEncoded
    Call<ResultBean> logoffForSendCode(@Field("sign") String sign, @Field("t") Long t);

    @POST("api/Login/register")
    @FormUrlEncoded
    Call<UserBean> emailRegister(@Field("email") String email, @Field("code") String code,
                                 @Field("password") String password, @Field("client") String client);

    @POST("api/User/logoff")
    @FormUrlEncoded
    Call<ResultBean> logoff(@Field("userid") int userid, @Field("code") String code);

    @POST("api/v2.guide/getClass")
    Call<NewIdeaTypeBean> getNewIdeaTypeList();

    /**
     * type is a primitive int, so a value is always sent.
     */
    @POST("api/v2.guide/list")
    @FormUrlEncoded
    Call<NewIdeaSceneBean> getNewIdeaSceneList(@Field("type") int type);

    /**
     * Each part is built by the caller as a complete MultipartBody.Part, so the part names and
     * content types come from those objects, not from these annotations.
     */
    @Multipart
    @POST("api/Feedback/submitV2")
    Call<ResultBean> submitFeedBackForText(@Part MultipartBody.Part id, @Part MultipartBody.Part content, @Part MultipartBody.Part contact);

    @POST("api/system/androidUpdate")
    Call<SoftVersionBean> androidUpdate();

    @POST("api/no_auth/getBanners")
    Call<BannerBean> getDiscoverBanners();

    /**
     * encoded = false lets Retrofit URL-encode each value; the ints are sent as their decimal
     * text, for example page 2 becomes page=2.
     */
    @POST("square/no_auth/getSquareList")
    @FormUrlEncoded
    Call<SquareBean> getSquareList(@Field(encoded = false, value = "page") int page, @Field(encoded = false, value = "is_attention") int attention, @Field(encoded = false, value = "userid") int userId);

    @POST("square/Square/handleLike")
    @FormUrlEncoded
    Call<LikeBean> handleLike(@Field(encoded = false, value = "dynamic_id") int dynamic_id, @Field(encoded = false, value = "dynamic_user_id") int dynamic_user_id);

    @GET("api/Project/pelbelia")
    Call<DevicesBean> getDevices();

    /**
     * The body is a RequestBody the caller has already filled with JSON text; the header here sets
     * the JSON content type sent with it.
     */
    @Headers({"Content-Type:application/json"})
    @POST("device/user/bind")
    Call<BindDeviceBean> bindDevice(@Body RequestBody bodyRequest);

    /**
     * Unlike bindDevice, the PubRequest object is turned into the body by the Retrofit converter,
     * not prebuilt by the caller.
     */
    @POST("device/user/pub")
    Call<ResultBean> pubBytes(@Body PubRequest pubRequest);

    @Headers({"Content-Type:application/json"})
    @POST("api/Payment/alipayUrl")
    Call<PayBean> alipayUrl(@Body RequestBody bodyRequest);

    @GET("api/Payment/pelbeliaOrder")
    Call<PelbeliaOrderEntity> getPelbeLiaOrderList();
}
