package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify.FingerprintIdentify),
 * which no registry serves. Fingerprint reading is a device feature this build has no access to,
 * so it reports no fingerprint hardware, and identification never starts: no outcome is reported.
 */
public class FingerprintIdentify {

    public FingerprintIdentify(Context context) {
    }

    /** Whether the device has a fingerprint reader this app can use: never here. */
    public boolean isHardwareEnable() {
        return false;
    }

    /** Would listen for up to maxAvailableTimes attempts; without hardware nothing starts. */
    public void startIdentify(int maxAvailableTimes, BaseFingerprint.FingerprintIdentifyListener listener) {
    }

    /** Stops listening; nothing is listening here. */
    public void cancelIdentify() {
    }
}
