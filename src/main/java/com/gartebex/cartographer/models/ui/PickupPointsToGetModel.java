/*
 * Holds the query for fetching pickup points near a coordinate: latitude, longitude, a shared flag
 * and an optional office id, passed between components as a Parcelable. The parcel layout is two
 * doubles, an int for the flag, and then an int presence marker that is followed by the office id
 * only when one is present. The Creator rebuilds the object through the four-argument constructor.
 */
package com.gartebex.cartographer.models.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PickupPointsToGetModel implements Parcelable {

    public double lat;
    public double lon;
    public boolean isShared;
    public Integer office;

    /**
     * The bit with value 8 in mask forces office to null: mask 8 with office 5 gives null, while
     * mask 0 keeps 5.
     */
    public PickupPointsToGetModel(double lat, double lon, boolean isShared, Integer office, int mask) {
        int officeDefault = mask & 8;
        this.lat = lat;
        this.lon = lon;
        this.isShared = isShared;
        this.office = officeDefault != 0 ? null : office;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            throw null;
        }
        parcel.writeDouble(this.lat);
        parcel.writeDouble(this.lon);
        parcel.writeInt(this.isShared ? 1 : 0);
        Integer office = this.office;
        // The marker is 1 or 0, and the value follows only when it is 1, which matches the
        // conditional read in createFromParcel.
        parcel.writeInt(office != null ? 1 : 0);
        if (office != null) {
            parcel.writeInt(office.intValue());
        }
    }

    public PickupPointsToGetModel(double lat, double lon, boolean isShared, Integer office) {
        this.lat = lat;
        this.lon = lon;
        this.isShared = isShared;
        this.office = office;
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // The reads follow the write order, with lat read before lon, and the presence
                // marker decides whether a third int is read for the office.
                return new PickupPointsToGetModel(parcel.readDouble(), parcel.readDouble(), parcel.readInt() != 0, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
            }
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new PickupPointsToGetModel[size];
        }
    }
}
