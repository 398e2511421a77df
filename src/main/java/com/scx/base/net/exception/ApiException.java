package com.scx.base.net.exception;

/**
 * A call the server refused or answered unusably; its message is the text to show the user,
 * usually the server's own message.
 */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
