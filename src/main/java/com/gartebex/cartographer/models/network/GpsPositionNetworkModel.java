/*
 * Immutable latitude and longitude pair serialized by Gson under the keys "lat" and "lon"; both
 * are set once, through the constructor.
 */
package com.gartebex.cartographer.models.network;

import com.google.gson.annotations.SerializedName;

public final class GpsPositionNetworkModel {
    @SerializedName("lat")
    public final double lat;

    @SerializedName("lon")
    public final double lon;

    public GpsPositionNetworkModel(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
