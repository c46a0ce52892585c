/*
 * Request body for creating a pickup point: the same JSON keys as a fetched pickup point minus the
 * id, with officeId typed as Integer rather than Long. The constructor fills every field and
 * insists only on a non-null name; position, addressId and officeId may each be null.
 */
package com.gartebex.cartographer.models.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PickupPointToAddNetworkModel {
    @SerializedName("name")
    public String name;

    @SerializedName("isShared")
    public boolean isShared;

    @SerializedName("position")
    public GpsPositionNetworkModel gpsPosition;

    @SerializedName("officeId")
    public Integer officeId;

    @SerializedName("addressId")
    public Long addressId;

    public PickupPointToAddNetworkModel(String name, GpsPositionNetworkModel gpsPosition, Long addressId, Integer officeId, boolean isShared) {
        // A null name throws before any field is set, so no half-built instance is returned.
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        }
        this.name = name;
        this.gpsPosition = gpsPosition;
        this.addressId = addressId;
        this.officeId = officeId;
        this.isShared = isShared;
    }
}
