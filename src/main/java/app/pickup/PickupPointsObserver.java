/*
 * Forwards each non-null pickup point to the fragment, which zooms the map onto it; null values
 * are ignored.
 */
package app.pickup;

import androidx.lifecycle.Observer;

import com.gartebex.cartographer.models.ui.PickupPointModel;
import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

public final class PickupPointsObserver implements Observer<PickupPointModel> {
    public final PickUpPointsFragment fragment;

    public PickupPointsObserver(PickUpPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PickupPointModel model) {
        if (model != null) {
            PickUpPointsFragment.zoomToPickupPoint(fragment, model);
        }
    }
}
