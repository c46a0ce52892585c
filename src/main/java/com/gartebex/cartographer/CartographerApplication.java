/*
 * Application class that, in onCreate, builds the app component from a new module, itself and a
 * null third argument, and lets the component inject it, which fills androidInjector for the
 * activity and fragments.
 */
package com.gartebex.cartographer;

import android.app.Application;

import app.common.viewmodel.AppComponent;
import app.common.viewmodel.AppModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/** Builds the injection graph and hands its injector to MainActivity and the fragments. */
public final class CartographerApplication extends Application implements HasAndroidInjector {

    /** Set by AppComponent when it injects this application. */
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        new AppComponent(new AppModule(), this, null).inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns null if something asks before onCreate has run the injection.
        return androidInjector;
    }
}
