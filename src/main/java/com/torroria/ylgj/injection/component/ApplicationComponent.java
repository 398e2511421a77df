/*
 * Dagger builds a singleton graph from ApplicationModule, injects the base activity, fragment,
 * dialog, service, repository and data-layer classes, and exposes the shared Gson and Application.
 * Instance keeps one static reference so code that is not injected can reach the graph; get
 * returns null until init stores it.
 */
package com.torroria.ylgj.injection.component;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.BaseFragment;
import com.torroria.ylgj.android.base.BaseDialogFragment;
import com.torroria.ylgj.android.base.BaseIntentService;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.data.repository.Repository;
import com.torroria.ylgj.injection.moudule.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = ApplicationModule.class)
@Singleton
public interface ApplicationComponent {
    void inject(BaseActivity activity);

    void inject(BaseFragment fragment);

    void inject(BaseIntentService intentService);

    void inject(BaseDialogFragment fragment);

    /**
     * Named in full because a different BaseFragment, from the android package, is already
     * imported; the same holds for BaseActivity below.
     */
    void inject(com.torroria.ylgj.android.base.BaseFragment fragment);

    void inject(com.torroria.ylgj.android.base.BaseActivity baseActivity);

    Gson getGson();

    Application getApplication();

    void inject(Repository repository);

    void inject(DataLayer dataLayer);

    class Instance {
        private static ApplicationComponent sComponent;

        public static void init(@NonNull ApplicationComponent component) {
            sComponent = component;
        }

        public static ApplicationComponent get() {
            return sComponent;
        }
    }
}
