/*
 * Resets the stored preferences reachable through the pickup view model's repository, then leaves
 * the screen by popping the navigation back stack.
 */
package app.pickup;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ViewKt;

import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

import preferences.PreferencesEditorBase;

public final class ResetAndExitListener implements View.OnClickListener {
    public final PickUpPointsFragment fragment;
    public final View view;

    public ResetAndExitListener(PickUpPointsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        final PickupPointsViewModel pickupVm = fragment.pickUpViewModel;
        if (pickupVm != null) {
            // The editor is reset and applied only when the view model exists; the back navigation
            // below happens either way.
            final PreferencesEditorBase editor = (PreferencesEditorBase) pickupVm.repository.storage.store.edit();
            editor.reset();
            editor.apply();
        }

        // The navigation controller is looked up from the view passed at construction, not from
        // the clicked one.
        NavController controller = ViewKt.findNavController(this.view);
        controller.popBackStack();
    }
}
