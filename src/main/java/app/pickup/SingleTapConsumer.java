package app.pickup;

import org.osmdroid.views.MapView;

/* Consumes the tap so that nothing else handles it. */
public final class SingleTapConsumer implements l.b.g.g.c_2.a {
    /**
     * Has no state, so one shared instance serves every overlay.
     */
    public static final SingleTapConsumer instance = new SingleTapConsumer();

    @Override
    public final boolean a(l.b.g.g.c_2 overlay, MapView mapView) {
        return true;
    }
}
