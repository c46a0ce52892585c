/*
 * Cancels the pending pickup point by setting the view model's pickupPointToAdd to null, which the
 * pickup-point observer answers by removing the temporary marker from the map.
 */
package app.pickup;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.gartebex.cartographer.models.ui.PickupPointToAddModel;
import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

public final class ClearPickupPointListener implements View.OnClickListener {
    public final PickUpPointsFragment fragment;

    public ClearPickupPointListener(PickUpPointsFragment fragment, View view) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PickupPointsViewModel viewModel = fragment.pickUpViewModel;
        if (viewModel != null) {
            MutableLiveData<PickupPointToAddModel> live = viewModel.pickupPointToAdd;
            // When either the view model or its live data is absent, the click does nothing.
            if (live != null) {
                live.setValue(null);
            }
        }
    }
}
