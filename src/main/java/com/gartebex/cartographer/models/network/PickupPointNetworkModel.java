/*
 * Gson-mapped pickup point with id, name, shared flag and nested position; officeId and addressId
 * are boxed Longs, so an absent or null JSON value stays null instead of becoming zero.
 */
package com.gartebex.cartographer.models.network;

import com.google.gson.annotations.SerializedName;

public final class PickupPointNetworkModel {
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("isShared")
    public boolean isShared;

    @SerializedName("position")
    public GpsPositionNetworkModel gpsPosition;

    @SerializedName("officeId")
    public Long officeId;

    @SerializedName("addressId")
    public Long addressId;
}
