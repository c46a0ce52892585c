/*
 * Handles the name dialog's submit button by copying the typed text into the pending pickup point
 * and publishing that same object again.
 */
package app.pickup.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gartebex.cartographer.models.ui.PickupPointToAddModel;

import app.databinding.SimpleFormBinding;
import app.pickup.PickupPointsViewModel;

public final class NameSubmitListener implements View.OnClickListener {
    public final SimpleFormBinding binding;
    public final PickupNameDialogState state;
    public final AlertDialog dialog;

    public NameSubmitListener(SimpleFormBinding binding, PickupNameDialogState state, AlertDialog dialog) {
        this.binding = binding;
        this.state = state;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();

        final String pickupPointName = binding.nameInput.getText().toString();
        final PickupPointsViewModel viewModel = state.model;
        final PickupPointToAddModel pointToAdd = viewModel.pickupPointToAdd.getValue();
        if (pointToAdd != null) {
            // The name is changed in place on the existing model; an empty input leaves it empty,
            // so the pickup-point observer opens the dialog again.
            pointToAdd.name = pickupPointName;
        }
        // Setting the same object still notifies observers, and that notification triggers the
        // next step.
        viewModel.pickupPointToAdd.setValue(pointToAdd);
    }
}
