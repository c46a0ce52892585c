/*
 * Parcelable pair of a non-null name and a non-null AddressLevel. The level travels through a
 * parcel as its constant name and is turned back with Enum.valueOf, so writer and reader must
 * share the same AddressLevel constants.
 */
package com.gartebex.cartographer.models.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AddressComponent implements Parcelable {

	public static final Parcelable.Creator CREATOR = new AddressComponent.Creator();

	public final String name;

	public final AddressLevel addressLevel;

	public static final class Creator implements Parcelable.Creator {
		public final Object createFromParcel(Parcel parcel) {
			if (parcel != null) {
				// Reads name, then level, in the order writeToParcel writes them; a level name
				// that matches no constant makes valueOf throw IllegalArgumentException.
				return new AddressComponent(parcel.readString(), Enum.valueOf(AddressLevel.class, parcel.readString()));
			}
			Intrinsics.checkParameterIsNotNull(parcel, "in");
			throw null;
		}

		public final Object[] newArray(int i) {
			return new AddressComponent[i];
		}
	}


	public AddressComponent(String name, AddressLevel addressLevel) {
		// Both fields are required; either being null throws before assignment.
		if (name == null) {
			Intrinsics.checkParameterIsNotNull(name, "name");
			throw null;
		} else if (addressLevel == null) {
			Intrinsics.checkParameterIsNotNull(addressLevel, "addressLevel");
			throw null;
		} else {
			this.name = name;
			this.addressLevel = addressLevel;
		}
	}

	public void writeToParcel(Parcel parcel, int flags) {
		if (parcel == null) {
			Intrinsics.checkParameterIsNotNull(parcel, "parcel");
			throw null;
		}
		parcel.writeString(this.name);
		parcel.writeString(this.addressLevel.name());
	}

	public int describeContents() {
		return 0;
	}


}
