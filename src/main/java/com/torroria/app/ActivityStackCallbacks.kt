/*
 * Stores each newly resumed activity in App.mCurActivity and ConfigUtil.mCurActivity so both point
 * at the foreground screen; the other lifecycle callbacks are no-ops.
 */
package com.torroria.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.torroria.third.platform.config.ConfigUtil

// Keeps track of the currently resumed activity
internal class ActivityStackCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) {
        // Neither field is cleared on pause or destroy here, so each keeps the last resumed
        // activity.
        App.mCurActivity = activity
        ConfigUtil.mCurActivity = activity
    }
}
