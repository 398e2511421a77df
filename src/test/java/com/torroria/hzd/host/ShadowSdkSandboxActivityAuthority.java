package com.torroria.hzd.host;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host has no SDK sandbox: ActivityThread asks, for each activity it launches itself (those an
 * ActivityGroup's LocalActivityManager embeds), whether the intent is for the sandbox, through a
 * system context and a package-manager call the host lacks. This answers as a device without one.
 */
@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
