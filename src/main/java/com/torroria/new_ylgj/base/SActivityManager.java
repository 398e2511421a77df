package com.torroria.new_ylgj.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities in the order they were created (the Application registers it), so
 * that a screen can go back several pages at once to a page named by its class.
 */
public class SActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final SActivityManager INSTANCE = new SActivityManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private SActivityManager() {
    }

    public static SActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Finishes the activities opened after the newest one whose class is named name (simple or
     * full name), so that page is shown again; nothing is finished when no such page is open.
     */
    public void finishActivityBeforeName(String name) {
        int target = -1;
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Class<?> cls = mActivities.get(i).getClass();
            if (cls.getSimpleName().equals(name) || cls.getName().equals(name)) {
                target = i;
                break;
            }
        }
        if (target < 0) {
            return;
        }
        for (Activity activity : new ArrayList<>(mActivities.subList(target + 1, mActivities.size()))) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
