package app;

import app.config.DefaultValues;

/** Build settings of this configuration. */
public final class BuildConfig {
    public static final String configName = "local";
    /** Latitude and longitude the map opens on before the first location fix. */
    public static final Double[] defaultLatLon = DefaultValues.zeroValues;
    /** Zoom ratio (zoom level / max zoom level) above which pick-up point markers show. */
    public static final Double limitZoomLevel = DefaultValues.defaultRatio;
    /** Distance in metres within which the nearest pick-up point is selected by itself. */
    public static final Integer markerPullDistance = DefaultValues.defaultLimit;
}
