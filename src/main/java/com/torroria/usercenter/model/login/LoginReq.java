package com.torroria.usercenter.model.login;

/**
 * A login by SMS code; it is sent as JSON, encrypted.
 */
public class LoginReq {
}
