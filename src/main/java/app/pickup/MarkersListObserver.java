/*
 * Redraws the pickup-point markers whenever the list of points changes. It first removes every
 * marker recorded in the fragment's markersById from the map overlays, then adds a marker for each
 * point, but only while the view model reports that the zoom limit is reached.
 */
package app.pickup;

import androidx.lifecycle.Observer;

import com.gartebex.cartographer.models.ui.PickupPointModel;
import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.osmdroid.views.overlay.Marker;

import app.databinding.MapFragmentBinding;

public final class MarkersListObserver implements Observer<List<? extends PickupPointModel>> {
    public final PickupPointsViewModel viewModel;
    public final PickUpPointsFragment fragment;

    public MarkersListObserver(PickupPointsViewModel viewModel, PickUpPointsFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<? extends PickupPointModel> pickupPoints) {
        MapFragmentBinding binding = fragment.binding;
        // Without a binding the old markers are not removed, but new ones may still be added
        // below.
        if (binding != null) {
            // Remove currently displayed markers from map
            Collection<Marker> markers = fragment.markersById.values();
            for (Marker marker : markers) {
                binding.mapView.getOverlays().remove(marker);
            }
            binding.mapView.invalidate();
        }

        if (pickupPoints != null) {
            for (PickupPointModel pp : pickupPoints) {
                Boolean zoomLimitReached = viewModel.zoomLimitReached.getValue();
                // Only an explicit TRUE adds markers; a null or false value leaves the map with
                // none. The value is read again for each point.
                if (Intrinsics.areEqual(zoomLimitReached, Boolean.TRUE)) {
                    PickUpPointsFragment.addPickupPointMarker(fragment, pp);
                }
            }
        }
    }
}
