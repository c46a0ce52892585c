/*
 * Shows each one-time message event as a long toast, looking up the text as a string resource id.
 */
package app.pickup;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

import app.ui.SingleEvent;

public final class ToastMessageObserver implements Observer<SingleEvent<Integer>> {
    public final PickUpPointsFragment fragment;

    public ToastMessageObserver(PickUpPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SingleEvent<Integer> event) {
        // A null id from consumeContent shows nothing.
        Integer id = event.consumeContent();
        if (id != null) {
            String message = fragment.getString(id);
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
