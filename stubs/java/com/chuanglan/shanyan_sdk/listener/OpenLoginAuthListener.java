package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for ShanYan one-key login's listener for the opening of the auth page: a code and its result text. */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
