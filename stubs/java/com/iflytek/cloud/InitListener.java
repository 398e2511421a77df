package com.iflytek.cloud;

/** Stand-in for iFlytek's start-up listener: the start-up result code (ErrorCode). */
public interface InitListener {
    void onInit(int code);
}
