/*
 * Mutable pickup point with an id, a name, a shared flag, an optional position, and boxed officeId
 * and addressId that may be null; only name is checked.
 */
package com.gartebex.cartographer.models.ui;

import kotlin.jvm.internal.Intrinsics;

public final class PickupPointModel {
    public long id;
    public String name;
    public boolean isShared;
    public GpsPosition position;
    public Long officeId;
    public Long addressId;

    public PickupPointModel(long id, String name, boolean isShared, GpsPosition position, Long officeId, Long addressId) {
        // A null name throws before any field is assigned; position, officeId and addressId pass
        // through unchecked.
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        }
        this.id = id;
        this.name = name;
        this.isShared = isShared;
        this.position = position;
        this.officeId = officeId;
        this.addressId = addressId;
    }

}
