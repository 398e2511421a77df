/*
 * Maps three known one-key login result codes to labelled text; any other code reads as
 * unavailable.
 */
package com.torroria.third.platform.utils.onekeylogin;

/**
 * Turns the one-key login SDK's result codes into text for the log.
 */
public class OneKeyCode {

    private static final OneKeyCode INSTANCE = new OneKeyCode();

    private OneKeyCode() {
    }

    public static OneKeyCode getInstance() {
        return INSTANCE;
    }

    public String getErrorMsg(int code) {
        // Each result starts with the code itself; for example, 1011 gives "1011: 用户取消登录".
        switch (code) {
            case 1000:
                return code + ": 成功";
            case 1011:
                return code + ": 用户取消登录";
            case 1022:
                return code + ": 初始化成功";
            default:
                return code + ": 一键登录不可用";
        }
    }
}
