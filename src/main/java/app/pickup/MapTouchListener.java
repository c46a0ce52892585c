/*
 * Lets a user drag interrupt an automatic move to a pickup point: the first move event during such
 * an animation stops any pan and camera animation and clears the view model's selection.
 */
package app.pickup;

import android.view.MotionEvent;
import android.view.View;

import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

import org.osmdroid.api.IMapController;
import org.osmdroid.views.MapView;

public final class MapTouchListener implements View.OnTouchListener {
    public final MapView map;
    public final PickUpPointsFragment fragment;

    public MapTouchListener(MapView map, PickUpPointsFragment fragment) {
        this.map = map;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The flag is cleared first, so later move events in the same drag skip this block.
        if (event.getAction() == MotionEvent.ACTION_MOVE && fragment.animatingToPoint) {
            fragment.animatingToPoint = false;

            // Stop a running fling and the current camera animation
            IMapController ctrl = map.getController();
            ctrl.stopPanning();
            ctrl.stopAnimation(false);

            PickupPointsViewModel vm = fragment.pickUpViewModel;
            if (vm != null) {
                vm.clearSelection();
            }
        }
        // Returning false leaves the event unconsumed, so the map still handles the drag itself.
        return false;
    }
}
