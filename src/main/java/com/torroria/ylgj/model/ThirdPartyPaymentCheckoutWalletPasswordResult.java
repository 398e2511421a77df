package com.torroria.ylgj.model;

/**
 * Answer to the third-party wallet password check: state 0 is success; verificationState tells
 * whether the password matched.
 */
public class ThirdPartyPaymentCheckoutWalletPasswordResult {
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
