/*
 * Mutable office entry with an integer id and a name, both unchecked.
 */
package com.gartebex.cartographer.models.ui;

public final class OfficeModel {
    public int id;
    public String name;
}
