package com.torroria.ylgj.android.base;

import android.app.IntentService;

import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.injection.component.ApplicationComponent;

import javax.inject.Inject;

/**
 * An IntentService that gets the app's DataLayer injected when it is created.
 */
public abstract class BaseIntentService extends IntentService {

    @Inject
    DataLayer mDataLayer;

    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationComponent.Instance.get().inject(this);
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }
}
