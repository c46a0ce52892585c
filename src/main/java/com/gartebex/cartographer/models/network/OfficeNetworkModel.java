/*
 * Gson-mapped office entry holding an integer id and a name under the keys "id" and "name".
 */
package com.gartebex.cartographer.models.network;

import com.google.gson.annotations.SerializedName;

public final class OfficeNetworkModel {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;
}
