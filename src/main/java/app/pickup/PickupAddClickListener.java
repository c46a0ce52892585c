/*
 * Click handler that submits the view model's pending pickup point after attaching the client's
 * address id to it. It does nothing while the fragment has no view model or there is no point to
 * add.
 */
package app.pickup;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.client.core.util.CoroutineUtils;

import com.gartebex.cartographer.models.ui.Address;
import com.gartebex.cartographer.models.ui.ClientAddress;
import com.gartebex.cartographer.models.ui.PickupPointToAddModel;
import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

public final class PickupAddClickListener implements View.OnClickListener {
    public final PickUpPointsFragment fragment;

    public PickupAddClickListener(PickUpPointsFragment fragment, View view) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PickupPointsViewModel viewModel = fragment.pickUpViewModel;
        if (viewModel != null) {
            PickupPointToAddModel pointToAdd = viewModel.pickupPointToAdd.getValue();
            if (pointToAdd != null) {
                ClientAddress clientAddress = viewModel.clientAddress.getValue();
                Address address;
                // addressId becomes null when either the client address or its inner address is
                // missing, so a point can still be submitted without an address.
                pointToAdd.addressId = clientAddress != null && (address = clientAddress.address) != null ? address.id : null;
                // The coroutine runs in the view model's scope with addedHandler, so a failure
                // shows network_error to the user instead of crashing.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.addedHandler, null, new AddPickUpPointCoroutine(pointToAdd, viewModel), 2, null);
            }
        }
    }
}
