package com.torroria.hzd.host;

import android.app.Application;
import android.content.Context;

import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.torroria.ylgj.injection.component.DaggerApplicationComponent;
import com.torroria.ylgj.injection.moudule.ApplicationModule;

/**
 * The tests' Application while com.torroria.app.App does not compile: builds the app's Dagger
 * component as soon as it has its context, as App does, so that the screens and the manifest's
 * receivers (built before onCreate) get their data layer.
 */
public class HostApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ApplicationComponent.Instance.init(DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this)).build());
    }
}
