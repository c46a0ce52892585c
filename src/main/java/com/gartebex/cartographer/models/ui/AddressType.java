/*
 * Immutable Parcelable value holding two integer codes, pointType and aliasType. It parcels them
 * as two ints in that order, compares both in equals, and hashes them as pointType * 31 +
 * aliasType.
 */
package com.gartebex.cartographer.models.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AddressType implements Parcelable {

	public static final Parcelable.Creator CREATOR = new AddressType.Creator();

	public final int pointType;

	public final int aliasType;

	public static final class Creator implements Parcelable.Creator {
		public final Object createFromParcel(Parcel parcel) {
			if (parcel != null) {
				// Reads in the same order writeToParcel writes, pointType first, because Java
				// evaluates constructor arguments left to right.
				return new AddressType(parcel.readInt(), parcel.readInt());
			}
			Intrinsics.checkParameterIsNotNull(parcel, "in");
			throw null;
		}

		public final Object[] newArray(int i) {
			return new AddressType[i];
		}
	}


	public void writeToParcel(Parcel parcel, int i) {
		if (parcel != null) {
			parcel.writeInt(this.pointType);
			parcel.writeInt(this.aliasType);
			return;
		}
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		throw null;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof AddressType) {
				AddressType addressType = (AddressType) obj;
				if (this.pointType == addressType.pointType && this.aliasType == addressType.aliasType) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public int hashCode() {
		// E.g. pointType 2 and aliasType 5 hash to 2 * 31 + 5 = 67; swapped, they give 5 * 31 + 2
		// = 157.
		return (this.pointType * 31) + this.aliasType;
	}

	public String toString() {
		return "AddressType(pointType=" + this.pointType + ", aliasType=" + this.aliasType + ")";
	}

	public AddressType(int pointType, int aliasType) {
		this.pointType = pointType;
		this.aliasType = aliasType;
	}
}
