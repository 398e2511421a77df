package com.torroria.ylgj.model;

/**
 * Answer to setting the third-party wallet password: state 0 is success; verificationState tells
 * whether it was set.
 */
public class ThirdPartyPaymentSetWalletPasswordResult {
    private int state;
    private String message;
    private int verificationState;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getVerificationState() {
        return verificationState;
    }
}
