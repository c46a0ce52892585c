/*
 * Exposes a fixed map centre as a Location built once, when the class loads, from
 * BuildConfig.defaultLatLon.
 */
package app.map;

import android.location.Location;

import app.BuildConfig;

public final class MapCenter {
    public static final MapCenter instance = null;
    public static final Location center;

    static {
        Location location = new Location("center");
        // Index 0 of defaultLatLon is read as latitude and index 1 as longitude.
        location.setLatitude(BuildConfig.defaultLatLon[0]);
        location.setLongitude(BuildConfig.defaultLatLon[1]);
        center = location;
    }
}
