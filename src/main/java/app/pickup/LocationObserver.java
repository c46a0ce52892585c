/*
 * Reacts to each new device location. The first fix centres the map once and marks the view model
 * initialized, later fixes may recentre it while a centre is pending, and every non-null fix is
 * passed on to the fragment's location display.
 */
package app.pickup;

import android.location.Location;

import androidx.lifecycle.Observer;

import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

import java.util.concurrent.TimeUnit;

public final class LocationObserver implements Observer<Location> {
    public final PickUpPointsFragment fragment;

    public LocationObserver(PickUpPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Location location) {
        if (location != null) {
            PickupPointsViewModel viewModel = fragment.pickUpViewModel;
            if (viewModel != null && !viewModel.isInitialized) {
                // Initialize viewModel
                viewModel.isInitialized = true;

                // ...and center the map on the location
                PickUpPointsFragment.centerOnLocation(fragment, location);
            } else {
                if (viewModel != null) {
                    long currentTime = System.currentTimeMillis();
                    long lastUpdateTime = currentTime;
                    Long value = viewModel.lastUpdateTime.getValue();
                    if (value != null) {
                        lastUpdateTime = value;
                    }

                    long intervalSize = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS);
                    long diff = currentTime - lastUpdateTime;

                    // Recentring happens when the time since lastUpdateTime is zero or negative,
                    // or more than 10 000 ms. With no stored time the diff is 0, so it recentres;
                    // a stored time 4 s ago gives 4000 and skips, and 12 s ago gives 12000 and
                    // recentres.
                    boolean inTenSeconds = diff <= 0 || diff > intervalSize;
                    if (inTenSeconds && fragment.centerPending) {
                        PickUpPointsFragment.centerOnLocation(fragment, location);
                    }
                }
            }
            // This runs for every non-null location, including when the view model is missing.
            PickUpPointsFragment.updateLocation(fragment, location);
        }
    }
}
