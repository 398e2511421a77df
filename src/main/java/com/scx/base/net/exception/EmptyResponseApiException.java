package com.scx.base.net.exception;

/**
 * The server answered with nothing where a reply was expected.
 */
public class EmptyResponseApiException extends ApiException {
    public EmptyResponseApiException() {
        super("服务器异常，返回为空");
    }
}
