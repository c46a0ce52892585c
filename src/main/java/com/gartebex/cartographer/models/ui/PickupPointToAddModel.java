/*
 * Carries a new pickup point between Android components as a Parcelable: a required name and GPS
 * position, a shared flag, and optional address and office ids. writeToParcel writes the fields in
 * a fixed order and puts an int flag before each optional id, 1 when present and 0 when null.
 * Creator.createFromParcel reads them back in exactly that order and hands the position to
 * GpsPosition.CREATOR. The constructor refuses a null name or position, so both are set on every
 * instance it builds.
 */
package com.gartebex.cartographer.models.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/** Модель для добавления точки на карте. */
public final class PickupPointToAddModel implements Parcelable {

    public String name;
    public GpsPosition gpsPosition;
    public boolean isShared;
    public Long addressId;
    public Integer officeId;

    public PickupPointToAddModel(String name, GpsPosition gpsPosition, boolean isShared, Long addressId, Integer officeId) {
        // A null name or position is reported by parameter name through Kotlin's Intrinsics check,
        // which throws, so construction never completes with either one missing.
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        }
        if (gpsPosition == null) {
            Intrinsics.checkParameterIsNotNull(gpsPosition, "gpsPosition");
            throw null;
        }
        this.name = name;
        this.gpsPosition = gpsPosition;
        this.isShared = isShared;
        this.addressId = addressId;
        this.officeId = officeId;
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
        parcel.writeString(this.name);
        // The position is written inline with no presence flag, so the reader must decode it with
        // GpsPosition.CREATOR at exactly this point in the stream.
        this.gpsPosition.writeToParcel(parcel, 0);
        parcel.writeInt(this.isShared ? 1 : 0);
        Long addressId = this.addressId;
        // For an addressId of 42 this writes 1 and then 42; for null it writes only 0, and the
        // reader then skips readLong.
        if (addressId != null) {
            parcel.writeInt(1);
            parcel.writeLong(addressId.longValue());
        } else {
            parcel.writeInt(0);
        }
        Integer officeId = this.officeId;
        if (officeId != null) {
            parcel.writeInt(1);
            parcel.writeInt(officeId.intValue());
            // Returning here keeps the absence flag 0 from also being written after a present
            // office id.
            return;
        }
        parcel.writeInt(0);
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Java evaluates arguments left to right, so these reads run in the same order as
                // writeToParcel: name, position, shared flag, then each flag-prefixed id.
                return new PickupPointToAddModel(parcel.readString(), (GpsPosition) GpsPosition.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
            }
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new PickupPointToAddModel[size];
        }
    }
}
