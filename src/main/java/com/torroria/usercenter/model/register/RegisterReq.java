package com.torroria.usercenter.model.register;

/**
 * A registration; it is sent as JSON, encrypted.
 */
public class RegisterReq {
}
