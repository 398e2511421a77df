/*
 * Holds only five of the parameter names that iFlytek's SpeechConstant defines.
 */
package com.iflytek.cloud;

/** Stand-in for iFlytek's parameter names. */
public class SpeechConstant {
    public static final String APPID = "appid";
    public static final String SPEED = "speed";
    public static final String VOLUME = "volume";
    public static final String PITCH = "pitch";
    public static final String VOICE_NAME = "voice_name";
}
