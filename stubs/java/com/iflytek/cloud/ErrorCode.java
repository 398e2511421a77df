package com.iflytek.cloud;

/** Stand-in for iFlytek's result codes: the code an init or speak call reports on success. */
public class ErrorCode {
    public static final int SUCCESS = 0;
}
