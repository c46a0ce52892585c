/*
 * Finishes map setup after the map view's first global layout. It unregisters itself so the work
 * runs once, fixes the zoom range to 4 to 22, centres on the default MapCenter point and flags the
 * fragment as having a centre pending.
 */
package app.pickup;

import android.view.ViewTreeObserver;

import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

import app.config.ResourceIds;
import app.map.MapCenter;

import org.osmdroid.views.MapView;

public final class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PickUpPointsFragment fragment;

    public MapLayoutListener(PickUpPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        final MapView map = (MapView) fragment.findCachedViewById(ResourceIds.fragmentPickUpPointsOsmMap);
        // If the cached map view cannot be found yet, the listener stays registered and tries
        // again on the next layout pass.
        if (map == null) {
            return;
        }

        ViewTreeObserver observer = map.getViewTreeObserver();
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(this);
        }

        map.setMaxZoomLevel(22d);
        map.setMinZoomLevel(4d);

        PickUpPointsFragment.centerOnLocation(fragment, MapCenter.center);
        fragment.centerPending = true;
    }
}
