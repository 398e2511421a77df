package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for ShanYan one-key login's listener for the the number pre-fetch (network and SIM check): a code and its result text. */
public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
