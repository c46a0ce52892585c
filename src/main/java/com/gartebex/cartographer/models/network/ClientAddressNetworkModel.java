/*
 * Wraps a single nested address object under the JSON key "address".
 */
package com.gartebex.cartographer.models.network;

import com.google.gson.annotations.SerializedName;

public final class ClientAddressNetworkModel {
    @SerializedName("address")
    public AddressNetworkModel address;
}
