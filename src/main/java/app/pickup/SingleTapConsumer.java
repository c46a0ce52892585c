package app.pickup;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/* Consumes the tap so that nothing else handles it. */
public final class SingleTapConsumer implements Marker.OnMarkerClickListener {
    /**
     * Has no state, so one shared instance serves every overlay.
     */
    public static final SingleTapConsumer instance = new SingleTapConsumer();

    @Override
    public final boolean onMarkerClick(Marker overlay, MapView mapView) {
        return true;
    }
}
