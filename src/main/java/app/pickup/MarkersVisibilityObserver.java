/*
 * Shows or hides pickup-point markers when the visibility flag changes, walking the current list
 * of points held by the view model.
 */
package app.pickup;

import androidx.lifecycle.Observer;

import com.gartebex.cartographer.models.ui.PickupPointModel;
import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

import java.util.List;

import org.osmdroid.views.overlay.Marker;

public final class MarkersVisibilityObserver implements Observer<Boolean> {
    public final PickupPointsViewModel viewModel;
    public final PickUpPointsFragment fragment;

    public MarkersVisibilityObserver(PickupPointsViewModel viewModel, PickUpPointsFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean isVisible) {
        List<PickupPointModel> points = viewModel.pickupPoints.getValue();
        if (points != null) {
            for (PickupPointModel pp : points) {
                // True adds a marker for each point through the fragment; false keeps the markers
                // on the map but makes them fully transparent.
                if (isVisible) {
                    PickUpPointsFragment.addPickupPointMarker(fragment, pp);
                } else {
                    Marker marker = fragment.markersById.get(pp.id);
                    // Points that have no recorded marker are skipped.
                    if (marker != null) {
                        // Hide the marker
                        marker.setAlpha(0.0F);
                    }
                }
            }
        }
    }
}
