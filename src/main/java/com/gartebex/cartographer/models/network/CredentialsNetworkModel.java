/*
 * Gson-mapped numeric id and string key, bound to the JSON keys "id" and "key".
 */
package com.gartebex.cartographer.models.network;

import com.google.gson.annotations.SerializedName;

public final class CredentialsNetworkModel {
    @SerializedName("id")
    public long id;

    @SerializedName("key")
    public String key;
}
