/*
 * Carries only an integer id under the JSON key "id".
 */
package com.gartebex.cartographer.models.network;

import com.google.gson.annotations.SerializedName;

public final class PickupPointIdNetworkModel {
    @SerializedName("id")
    public int id;
}
