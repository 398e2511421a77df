package com.torroria.app;

import android.app.Application;

import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.torroria.ylgj.injection.component.DaggerApplicationComponent;
import com.torroria.ylgj.injection.moudule.ApplicationModule;

/**
 * Builds the application's Dagger component for App. In Java, because dagger-compiler writes
 * DaggerApplicationComponent while javac runs, after the Kotlin of App is compiled.
 */
final class ApplicationComponents {

    private ApplicationComponents() {
    }

    static ApplicationComponent create(Application app) {
        return DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(app)).build();
    }
}
