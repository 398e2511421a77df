/*
 * Application subclass that initialises GDLocationUtil with the application context when the
 * process starts.
 */
package com.torroria.usercenter;

import android.app.Application;

import com.torroria.common.utils.GDLocationUtil;

public class MApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GDLocationUtil.init(this.getApplicationContext());
    }

}
