package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for iFlytek's speech start-up. The real one checks the app id with iFlytek's service;
 * this host has no speech service, and the stand-in synthesizer needs none.
 */
public class SpeechUtility {
    private static SpeechUtility sUtility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (sUtility == null) {
            sUtility = new SpeechUtility();
        }
        return sUtility;
    }
}
