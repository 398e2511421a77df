package com.wei.android.lib.fingerprintidentify.base;

/**
 * Stand-in for FingerprintIdentify's com.wei.android.lib.fingerprintidentify.base.BaseFingerprint,
 * which no registry serves: here only the listener that hears how an identification ends.
 */
public abstract class BaseFingerprint {

    /** Hears the outcome of FingerprintIdentify.startIdentify. */
    public interface FingerprintIdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }
}
