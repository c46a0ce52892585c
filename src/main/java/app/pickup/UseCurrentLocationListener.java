/*
 * Moves the map to the device's last known location when the current-location button is pressed,
 * reading that location from the shared location view model.
 */
package app.pickup;

import android.location.Location;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

import app.viewmodel.LocationViewModel;

public final class UseCurrentLocationListener implements View.OnClickListener {
    public final PickUpPointsFragment fragment;

    public UseCurrentLocationListener(PickUpPointsFragment fragment, View view) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        LocationViewModel mainVm = fragment.mainViewModel;
        if (mainVm != null) {
            LiveData<Location> location = mainVm.location;
            if (location != null) {
                Location locationValue = location.getValue();
                // With no location known yet, or no location view model, the click does nothing
                // and isFirstLoad stays unchanged.
                if (locationValue != null) {
                    PickupPointsViewModel viewModel = fragment.pickUpViewModel;
                    if (viewModel != null) {
                        // isFirstLoad is set before the move so it is already true when centring
                        // runs.
                        viewModel.isFirstLoad = true;
                    }
                    // Jump to current location
                    PickUpPointsFragment.centerOnLocation(fragment, locationValue);
                }
            }
        }
    }
}
