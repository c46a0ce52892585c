/*
 * Gson-mapped pair of integer codes read from and written to the JSON keys "pointType" and
 * "aliasType".
 */
package com.gartebex.cartographer.models.network;

import com.google.gson.annotations.SerializedName;

public final class AddressTypesNetworkModel {
    @SerializedName("pointType")
    public int pointType;

    @SerializedName("aliasType")
    public int aliasType;
}
