package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iFlytek's text-to-speech engine. This host has no speech service and no sound:
 * start-up answers SUCCESS, and speaking a text runs through the listener (begin, buffered, spoken
 * to the end, completed without error) on the main thread without playing anything.
 */
public class SpeechSynthesizer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int end = text == null ? 0 : text.length();
                listener.onSpeakBegin();
                listener.onBufferProgress(100, 0, end, null);
                listener.onSpeakProgress(100, 0, end);
                listener.onCompleted(null);
            }
        });
        return ErrorCode.SUCCESS;
    }

    /** Drops the spoken texts' callbacks that have not run yet. */
    public void stopSpeaking() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopSpeaking();
    }
}
