/*
 * Wraps three password endpoints. Each public method builds a JSON body from a key list and values
 * given in the same order, sends it through the Api instance the base class provides, and hands
 * the answer to the caller's observer. The caller owns that observer and decides what to do on
 * success or error.
 */
package com.torroria.ylgj.android;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.m.BaseMImpl;
import com.scx.base.net.ApiModel;
import com.scx.base.net.util.ParametersUtil;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Server calls of the password account screens: signing up with a password, resetting a
 * forgotten one (both proven by an SMS code) and changing it while signed in.
 */
public class AccountController extends BaseMImpl<AccountController.Api> {

    /** The account endpoints. */
    public interface Api {
        @POST("fbz/fbzInfo/v1/registerByPassword")
        Observable<ApiModel> register(@Body RequestBody body);

        @POST("fbz/fbzInfo/v1/resetPassword")
        Observable<ApiModel> resetPassword(@Body RequestBody body);

        @POST("fbz/fbzInfo/v1/modifyPassword")
        Observable<ApiModel> modifyPassword(@Body RequestBody body);
    }

    public AccountController() {
        super(Api.class);
    }

    /**
     * userType is always sent as "1". The invite code goes out as given, with no check here, even
     * when empty.
     */
    public void register(String tel, String vcode, String password, String inviteCode, SimpleNextObserver<ApiModel> o) {
        bind(getAPI().register(ParametersUtil.createJsonBody(
                new String[]{"tel", "vcode", "password", "inviteCode", "userType"},
                tel, vcode, password, inviteCode, "1"))).subscribe(o);
    }

    public void resetPassword(String tel, String vcode, String password, SimpleNextObserver<ApiModel> o) {
        bind(getAPI().resetPassword(ParametersUtil.createJsonBody(
                new String[]{"tel", "vcode", "password"}, tel, vcode, password))).subscribe(o);
    }

    /**
     * Identifies the account by fbzId rather than by phone and sends no SMS code; the old password
     * travels in the body instead.
     */
    public void modifyPassword(String fbzId, String oldPassword, String password, SimpleNextObserver<ApiModel> o) {
        bind(getAPI().modifyPassword(ParametersUtil.createJsonBody(
                new String[]{"fbzId", "oldPassword", "password"}, fbzId, oldPassword, password))).subscribe(o);
    }
}
