/*
 * Selects the pickup point whose marker was tapped. It finds the point in the view model's current
 * list whose id, as text, equals the marker title, and publishes it as selectedPoint.
 */
package app.pickup;

import com.gartebex.cartographer.models.ui.GpsPosition;
import com.gartebex.cartographer.models.ui.PickupPointModel;
import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class PickupMarkerClickListener implements Marker.OnMarkerClickListener {
    public final GpsPosition position;
    public final PickUpPointsFragment fragment;

    public PickupMarkerClickListener(GpsPosition position, MapView map, PickUpPointsFragment fragment, PickupPointModel model) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMarkerClick(Marker marker, MapView mapView) {
        final PickupPointsViewModel vm = fragment.pickUpViewModel;
        if (vm != null) {
            String title = marker.getTitle();
            if (title == null) {
                title = "";
            }

            // For example, a marker titled "42" selects the point whose id is 42; if no point
            // matches, selectedPoint keeps its old value.
            PickupPointModel pickupPoint = null;
            List<PickupPointModel> pickupPoints = vm.pickupPoints.getValue();
            if (pickupPoints != null) {
                for (PickupPointModel p : pickupPoints) {
                    if (Intrinsics.areEqual(String.valueOf(p.id), title)) {
                        pickupPoint = p;
                        break;
                    }
                }
            }

            if (pickupPoint != null) {
                vm.selectedPoint.setValue(pickupPoint);
            }
        }

        // Returning true consumes the tap, whether or not a point was found.
        return true;
    }
}
