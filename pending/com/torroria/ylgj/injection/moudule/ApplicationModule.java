package com.torroria.ylgj.injection.moudule;

import android.app.Application;

import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.data.repository.Repository;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The application-wide bindings of ApplicationComponent: the Application, the DataLayer the screens
 * get injected and the Repository behind both of its data sources. The Retrofit client, Gson and
 * the HTTP client come from {@link APIModule}. Built by the Application:
 * {@code DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(app)).build()}.
 */
@Module(includes = APIModule.class)
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }

    /**
     * Built on first injection; the Repository and DataLayer inject themselves from
     * ApplicationComponent.Instance, so the component must be initialised by then.
     */
    @Provides
    @Singleton
    Repository provideRepository() {
        return new Repository();
    }

    @Provides
    @Singleton
    DataLayer.FreightDataSource provideFreightDataSource(Repository repository) {
        return repository;
    }

    @Provides
    @Singleton
    DataLayer.IMDataSource provideIMDataSource(Repository repository) {
        return repository;
    }

    @Provides
    @Singleton
    DataLayer provideDataLayer() {
        return new DataLayer();
    }
}
