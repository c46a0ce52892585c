/*
 * Hosts the app's screens, injects itself through the application's Dagger injector and feeds
 * device locations into a shared LocationViewModel. onCreate injects, inflates the layout and
 * builds the view model from the injected factory. It then either starts LocationUpdates with this
 * activity as listener or asks for location permissions under request code 1001. The last location
 * of each result is posted to the view model's location value. LocationUpdates keeps its client
 * and listener in static fields: onPause removes updates and clears both, while onResume and a
 * granted permission result call refreshUpdates with this activity.
 */
package com.gartebex.cartographer.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationResult;
import com.gartebex.cartographer.googlehybrid.local.R;

import app.client.core.map.location.LocationUpdates;
import app.viewmodel.LocationViewModel;
import app.common.viewmodel.MultiViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity implements HasAndroidInjector, LocationUpdates.Listener {

    /**
     * androidInjector throws an uninitialized-property exception while this is still null.
     */
    public DispatchingAndroidInjector<Object> injector;

    public MultiViewModelFactory viewModelFactory;

    public LocationViewModel viewModel;

    @Override
    public AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> dispatchingInjector = this.injector;
        if (dispatchingInjector != null) {
            return dispatchingInjector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("injector");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate and before viewModelFactory is read below. An
        // application that does not implement HasAndroidInjector makes onCreate throw a
        // RuntimeException that names both classes.
        Preconditions.checkNotNull(this, "activity");
        Application application = getApplication();
        if (application instanceof HasAndroidInjector) {
            AndroidInjector<Object> androidInjector = ((HasAndroidInjector) application).androidInjector();
            Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", ((HasAndroidInjector) application).getClass());
            androidInjector.inject(this);
            super.onCreate(bundle);
            setContentView(R.layout.activity_main);
            MultiViewModelFactory multiViewModelFactory = this.viewModelFactory;
            if (multiViewModelFactory != null) {
                this.viewModel = (LocationViewModel) new ViewModelProvider(this, multiViewModelFactory).get(LocationViewModel.class);
                LocationUpdates locationUpdates = LocationUpdates.INSTANCE;
                if (locationUpdates.hasPermissions(this)) {
                    locationUpdates.startUpdates(this, this);
                } else {
                    // The request uses code 1001, which onRequestPermissionsResult checks. The
                    // null result that follows is dropped by the guard in onLocationResult, so no
                    // location is posted yet.
                    ActivityCompat.requestPermissions(this, LocationUpdates.permissions, 1001);
                    onLocationResult((LocationResult) null);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            }
        } else {
            String format = String.format("%s does not implement %s", new Object[]{application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()});
            throw new RuntimeException(format);
        }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Null results are ignored, and so are results that arrive while viewModel is still unset.
        if (locationResult != null) {
            LocationViewModel locationViewModel = this.viewModel;
            if (locationViewModel != null) {
                locationViewModel.location.setValue(locationResult.getLastLocation());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LocationUpdates locationUpdates = LocationUpdates.INSTANCE;
        // The singleton itself is passed to removeLocationUpdates as the callback. Removal is
        // skipped when no client exists, but the static listener and client are set to null either
        // way.
        FusedLocationProviderClient client = LocationUpdates.client;
        if (client != null) {
            client.removeLocationUpdates(locationUpdates);
        }
        LocationUpdates.listener = null;
        LocationUpdates.client = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions != null) {
            if (grantResults != null) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                // Updates restart only for code 1001 and only if the permissions are now held; a
                // denial leaves updates off.
                if (1001 == requestCode && LocationUpdates.INSTANCE.hasPermissions(this)) {
                    LocationUpdates.INSTANCE.refreshUpdates(this, this);
                    return;
                }
                return;
            }
            Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause: each resume calls refreshUpdates with this activity as both context
        // and listener.
        LocationUpdates.INSTANCE.refreshUpdates(this, this);
    }
}
