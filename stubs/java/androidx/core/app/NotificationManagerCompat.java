package androidx.core.app;

import android.content.Context;

/**
 * Stand-in for AndroidX Core's NotificationManagerCompat as blankj utilcode 1.30.7's ToastUtils
 * uses it (whether the app may show notifications); hands on to the Support Library's copy, as the
 * app is on the Support Library and AndroidX is not on the class path.
 */
public final class NotificationManagerCompat {
    private final android.support.v4.app.NotificationManagerCompat mCompat;

    private NotificationManagerCompat(Context context) {
        mCompat = android.support.v4.app.NotificationManagerCompat.from(context);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public boolean areNotificationsEnabled() {
        return mCompat.areNotificationsEnabled();
    }
}
