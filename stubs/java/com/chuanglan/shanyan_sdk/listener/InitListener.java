package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for ShanYan one-key login's listener for the SDK start-up: a code and its result text. */
public interface InitListener {
    void getInitStatus(int code, String result);
}
