/*
 * Holds the context and the pickup view model that the name dialog and its two button listeners
 * share.
 */
package app.pickup.dialog;

import android.content.Context;

import app.pickup.PickupPointsViewModel;

public final class PickupNameDialogState {

    public final Context context;
    public final PickupPointsViewModel model;

    public PickupNameDialogState(Context context, PickupPointsViewModel model) {
        this.context = context;
        this.model = model;
    }
}
