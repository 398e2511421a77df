package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for ShanYan one-key login's listener for the sign-in on the auth page (a token on success): a code and its result text. */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
