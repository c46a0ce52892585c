/*
 * Starts adding a pickup point at the current map centre when the add button is clicked. It
 * publishes a new pending point to the view model's pickupPointToAdd live data, and observers of
 * that value then drive the naming dialog and the temporary marker.
 */
package app.pickup;

import android.location.Location;
import android.view.View;

import com.gartebex.cartographer.models.ui.GpsPosition;
import com.gartebex.cartographer.models.ui.PickupPointToAddModel;
import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

import org.osmdroid.util.GeoPoint;

import app.client.core.util.CoroutineUtils;

public final class AddPickupPointClickListener implements View.OnClickListener {
    public final PickUpPointsFragment fragment;

    public AddPickupPointClickListener(PickUpPointsFragment fragment, View view) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GeoPoint center = PickUpPointsFragment.getMapCenter(this.fragment);
        if (center != null) {
            PickupPointsViewModel viewModel = this.fragment.pickUpViewModel;
            if (viewModel != null) {
                Location location = CoroutineUtils.toLocation(center);
                // A pending point is created only when none exists, so repeated clicks never
                // replace a point that is still being named or placed.
                if (viewModel.pickupPointToAdd.getValue() == null) {
                    // The empty name makes the pickup-point observer ask the user for a name next.
                    PickupPointToAddModel model = new PickupPointToAddModel(
                            "",
                            new GpsPosition(location.getLatitude(), location.getLongitude()),
                            true,
                            null,
                            null
                    );
                    viewModel.pickupPointToAdd.setValue(model);
                }
            }
        }
    }
}
