/*
 * Navigates from registration to the pickup points destination when an observed SingleEvent holds
 * true. The event's content is consumed on each change; null or false leaves navigation untouched.
 * The navigation controller is found from the view given at construction.
 */
package com.gartebex.cartographer.ui.registration;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.ViewKt;

import com.gartebex.cartographer.googlehybrid.local.R;

import app.ui.SingleEvent;

public final class NavigateOnBooleanObserver<T> implements Observer {

    public final View view;

    public NavigateOnBooleanObserver(View view) {
        this.view = view;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean bool = (Boolean) ((SingleEvent) obj).consumeContent();
        if (bool != null && bool.booleanValue()) {
            ViewKt.findNavController(this.view).navigate(R.id.action_registrationFragment_to_pickUpPointsFragment);
        }
    }
}
