/*
 * Retrofit declarations of the user-centre endpoints, each returning an RxJava Observable of the
 * parsed response. Verification code, registration and login post a prebuilt RequestBody carrying
 * encrypted data. One-key login is a GET whose token, app type and mobile code travel as query
 * parameters. One-key registration and picture upload post their request objects directly as the
 * body.
 */
package com.torroria.usercenter.api;

import com.torroria.usercenter.model.login.LoginResult;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.register.RegisterReq;
import com.torroria.usercenter.model.register.RegisterResult;
import com.torroria.usercenter.model.upocr.UploadOcrReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative to the base URL of whatever Retrofit instance creates this interface; regist
 * and login post to the same path and differ only in the type the response is parsed into.
 */
public interface IUserService {
    /**
     * 获取验证码
     *
     * @param body {"data":加密之后的数据}
     */
    @POST("fbz/fbzInfo/v1/vcode")
    Observable<VeriCodeResult> getVriyCode(@Body RequestBody body);

    /**
     * 注册
     */
    @POST("fbz/fbzInfo/v1/loginByVcode")
    Observable<RegisterResult> regist(@Body RequestBody body);

    /**
     * 发布方登录
     */
    @POST("fbz/fbzInfo/v1/loginByVcode")
    Observable<LoginResult> login(@Body RequestBody body);

    /**
     * 发布方一键登录登录
     */
    @GET("fbz/fbzInfo/v1/oneKeyLogin")
    Observable<OneKeyLoginResult> oneKeyLogin(@Query("token") String token, @Query("appType") String appType, @Query("mobileCode") String mobileCode);

    /**
     * 一键登录后注册请求
     */
    @POST("fbz/fbzInfo/v1/register")
    Observable<RegisterResult> onekeyRegister(@Body RegisterReq req);

    /**
     * 上传图片
     */
    @POST("fbzInfo/v1/uploadPic")
    Observable<Object> uploadOcr(@Body UploadOcrReq req);
}
