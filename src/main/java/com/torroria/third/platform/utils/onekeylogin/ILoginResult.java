package com.torroria.third.platform.utils.onekeylogin;

/**
 * Receives the outcome of one-key login: success, the code, the token to exchange for an account
 * (empty when it failed) and the message.
 */
public interface ILoginResult {
    void operatorResult(boolean isSuccess, String code, String token, String msg);
}
