/*
 * Handles the name dialog's cancel button: it closes the dialog and sets the pending pickup point
 * to null, so the pickup-point observer removes its temporary marker.
 */
package app.pickup.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.pickup.PickupPointsViewModel;

public final class NameCancelListener implements View.OnClickListener {
    public final PickupNameDialogState state;
    public final AlertDialog dialog;

    public NameCancelListener(PickupNameDialogState state, AlertDialog dialog) {
        this.state = state;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        final PickupPointsViewModel viewModel = state.model;
        viewModel.pickupPointToAdd.setValue(null);
    }
}
