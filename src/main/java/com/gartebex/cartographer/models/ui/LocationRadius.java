/*
 * Immutable bundle of a required Location with stroke color, fill color, stroke width and a
 * drawable resource id for a marker, all passed straight through the constructor. Only the
 * location is checked; a null one throws.
 */
package com.gartebex.cartographer.models.ui;

import android.location.Location;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.Intrinsics;

public final class LocationRadius {

    public final Location location;
    public final int colorStroke;
    public final int colorFill;
    public final float circleStrokeWidth;
    public final int marker;


    public LocationRadius(Location location, int colorStroke, int colorFill, float circleStrokeWidth, @DrawableRes int marker) {
        if (location == null) {
            Intrinsics.checkParameterIsNotNull(location, "location");
            throw null;
        }
        this.location = location;
        this.colorStroke = colorStroke;
        this.colorFill = colorFill;
        this.circleStrokeWidth = circleStrokeWidth;
        this.marker = marker;
    }
}
