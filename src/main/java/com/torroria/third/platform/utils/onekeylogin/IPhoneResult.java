package com.torroria.third.platform.utils.onekeylogin;

/**
 * Receives the outcome of pre-fetching the phone number for one-key login: the code and the
 * message.
 */
public interface IPhoneResult {
    void result(int code, String message);
}
