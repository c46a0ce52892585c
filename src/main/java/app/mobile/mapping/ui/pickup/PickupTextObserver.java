/*
 * Observer for a string LiveData that writes each value into one of two text views of the
 * fragment's map binding, chosen by kind.
 */
package app.mobile.mapping.ui.pickup;

import androidx.lifecycle.Observer;

import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

import app.databinding.MapFragmentBinding;

/** Shows the title (kind 0) in the address text and the subtitle (kind 1) in the name text. */
public final class PickupTextObserver implements Observer<String> {
    public final int kind;
    public final PickUpPointsFragment fragment;

    public PickupTextObserver(int kind, PickUpPointsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String text) {
        MapFragmentBinding binding = fragment.binding;
        // A value that arrives while the fragment has no binding is dropped; any kind other than 0
        // goes to the name text.
        if (binding != null) {
            (kind == 0 ? binding.addressText : binding.nameText).setText(text);
        }
    }
}
