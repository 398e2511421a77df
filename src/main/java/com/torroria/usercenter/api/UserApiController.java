/*
 * Turns request models into IUserService calls and subscribes the caller's observer to each
 * result. For verification code, registration and login, the request is serialised to JSON with
 * GsonUtils, encrypted with EncrypUtil under a fixed key string, and wrapped as the single field
 * "data" of a JSON body. One-key login, one-key registration and picture upload skip that step and
 * pass fields or objects as they are. Every observable passes through bind from BaseMImpl before
 * the observer subscribes.
 */
package com.torroria.usercenter.api;

import com.blankj.utilcode.util.GsonUtils;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.m.BaseMImpl;
import com.scx.base.net.util.ParametersUtil;
import com.torroria.common.Sigin.EncrypUtil;
import com.torroria.usercenter.model.login.LoginReq;
import com.torroria.usercenter.model.login.LoginResult;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginReq;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.register.RegisterReq;
import com.torroria.usercenter.model.register.RegisterResult;
import com.torroria.usercenter.model.upocr.UploadOcrReq;
import com.torroria.usercenter.model.vcode.VeriCodeReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;

import okhttp3.RequestBody;

public class UserApiController extends BaseMImpl<IUserService> {

    /**
     * Passes the service interface so the base class can supply the implementation that getAPI
     * returns.
     */
    public UserApiController() {
        super(IUserService.class);
    }

    public void veriyCode(VeriCodeReq req, SimpleNextObserver<VeriCodeResult> o) {
        // The whole request is encrypted as one JSON string, so the server sees only the
        // ciphertext.
        String data = EncrypUtil.Encrypt(GsonUtils.toJson(req), "YOUR_ENCRYPT_KEY");
        // Produces a body shaped like {"data": ciphertext}, matching the form documented on
        // getVriyCode.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"data"}, data);
        bind(getAPI().getVriyCode(body)).subscribe(o);
    }

    /**
     * Encrypted like veriyCode, and sent to the same path as login.
     */
    public void register(RegisterReq req, SimpleNextObserver<RegisterResult> o) {
        String data = EncrypUtil.Encrypt(GsonUtils.toJson(req), "YOUR_ENCRYPT_KEY");
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"data"}, data);
        bind(getAPI().regist(body)).subscribe(o);
    }

    public void login(LoginReq req, SimpleNextObserver<LoginResult> o) {
        String data = EncrypUtil.Encrypt(GsonUtils.toJson(req), "YOUR_ENCRYPT_KEY");
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"data"}, data);
        bind(getAPI().login(body)).subscribe(o);
    }

    /**
     * The three request fields become the token, appType and mobileCode query parameters of the
     * GET.
     */
    public void oneKeyLoginSub(OneKeyLoginReq req, SimpleNextObserver<OneKeyLoginResult> o) {
        bind(getAPI().oneKeyLogin(req.getToken(),req.getAppType(),req.getMobileCode())).subscribe(o);
    }

    /**
     * Unlike register, this body is the plain request object with no encryption.
     */
    public void oneKeyRegister(RegisterReq req, SimpleNextObserver<RegisterResult> o) {
        bind(getAPI().onekeyRegister(req)).subscribe(o);
    }

    public void uploadOcr(UploadOcrReq req, SimpleNextObserver<Object> o) {
        bind(getAPI().uploadOcr(req)).subscribe(o);
    }
}
