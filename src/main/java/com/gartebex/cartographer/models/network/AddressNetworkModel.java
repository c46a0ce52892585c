/*
 * Gson-mapped address record: a numeric id, a display name, a nested position object and a list of
 * component objects, each field bound to the JSON key in its annotation.
 */
package com.gartebex.cartographer.models.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AddressNetworkModel {
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("position")
    public GpsPositionNetworkModel position;

    @SerializedName("components")
    public List<AddressComponentNetworkModel> components;
}
