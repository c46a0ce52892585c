/*
 * Gson-mapped pair of a component's name and its integer level, bound to the JSON keys "name" and
 * "level".
 */
package com.gartebex.cartographer.models.network;

import com.google.gson.annotations.SerializedName;

public final class AddressComponentNetworkModel {
    @SerializedName("name")
    public String name;

    @SerializedName("level")
    public int level;
}
