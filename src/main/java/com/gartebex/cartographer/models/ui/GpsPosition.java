/*
 * Immutable Parcelable latitude and longitude. It parcels as two doubles, lat then lon, and
 * Creator reads them back in the same order. No equals or hashCode is declared, so instances
 * compare by identity.
 */
package com.gartebex.cartographer.models.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GpsPosition implements Parcelable {

	public static final Parcelable.Creator CREATOR = new GpsPosition.Creator();

	public final double lat;

	public final double lon;

	public static final class Creator implements Parcelable.Creator {
		public final Object createFromParcel(Parcel parcel) {
			if (parcel != null) {
				// Arguments are evaluated left to right, so the first double read becomes lat.
				return new GpsPosition(parcel.readDouble(), parcel.readDouble());
			}
			Intrinsics.checkParameterIsNotNull(parcel, "in");
			throw null;
		}

		public final Object[] newArray(int i) {
			return new GpsPosition[i];
		}
	}


	public void writeToParcel(Parcel parcel, int i) {
		if (parcel != null) {
			parcel.writeDouble(this.lat);
			parcel.writeDouble(this.lon);
			return;
		}
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		throw null;
	}

	public int describeContents() {
		return 0;
	}


	public GpsPosition(double lat, double lon) {
		this.lat = lat;
		this.lon = lon;
	}
}
