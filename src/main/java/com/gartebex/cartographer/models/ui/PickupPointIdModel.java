/*
 * Immutable wrapper around a single integer pickup point id.
 */
package com.gartebex.cartographer.models.ui;

public final class PickupPointIdModel {
    public final int id;

    public PickupPointIdModel(int id) {
        this.id = id;
    }
}
