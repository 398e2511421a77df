package com.torroria.ylgj.model;

/**
 * Answer to an SMS code request of the third-party (CPCN) wallet: state "0" is success and
 * verificationState "1" means the code went out.
 */
public class SmsVerificationCodeInfo {
    private String state;
    private String message;
    private String verificationState;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getVerificationState() {
        return verificationState;
    }
}
