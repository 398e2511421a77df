package com.torroria.ylgj.utils;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.amap.api.location.AMapLocation;
import com.torroria.app.ConfigUser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The application context as the code outside the screens reaches it, plus the few app-wide values
 * kept beside it: the last known location, the signed-in user's id and the start-page activities
 * of the mall. Wraps the running Application, found when first asked for.
 */
public class AppContext extends ContextWrapper {

    private static AppContext sInstance;

    private AMapLocation mLocation;
    private final List<Object> mActivitysDataList = new ArrayList<>();

    private AppContext(Context base) {
        super(base);
    }

    /**
     * Binds the wrapper to the application; the Application may call this from onCreate.
     */
    public static synchronized void init(Application application) {
        if (sInstance == null || sInstance.getBaseContext() != application) {
            sInstance = new AppContext(application);
        }
    }

    /** The wrapper of the running application, or null before there is one. */
    public static synchronized AppContext get() {
        if (sInstance == null) {
            Application app = currentApplication();
            if (app != null) {
                sInstance = new AppContext(app);
            }
        }
        return sInstance;
    }

    private static Application currentApplication() {
        try {
            Method m = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            return (Application) m.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public void setLocation(AMapLocation location) {
        mLocation = location;
    }

    /**
     * The location last set here, else the one the Application keeps (its getLocation()), else null.
     */
    public AMapLocation getLocation() {
        if (mLocation != null) {
            return mLocation;
        }
        try {
            Object location = getBaseContext().getClass().getMethod("getLocation").invoke(getBaseContext());
            return location instanceof AMapLocation ? (AMapLocation) location : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The signed-in user's id ("" when nobody is signed in). */
    public String getUserId_2() {
        String id = ConfigUser.getInstance().getUserId();
        return id == null ? "" : id;
    }

    public void setActivitysDataList(List<?> list) {
        mActivitysDataList.clear();
        if (list != null) {
            mActivitysDataList.addAll(list);
        }
    }

    public List<Object> getActivitysDataList() {
        return mActivitysDataList;
    }
}
