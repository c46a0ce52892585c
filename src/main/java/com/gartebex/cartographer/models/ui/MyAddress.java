/*
 * Parcelable record linking a roomId and a mutable name to a ClientAddress. Parceling writes
 * roomId, name, then the nested ClientAddress, and Creator reads the same sequence, chaining into
 * the readers of ClientAddress and, in turn, Address. name and clientAddress are required at
 * construction; equals and hashCode cover all three fields.
 */
package com.gartebex.cartographer.models.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyAddress implements Parcelable {

	public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
	public static final Parcelable.Creator CREATOR = new MyAddress.Creator();
	/**
	 * Final, unlike name and clientAddress, which may be replaced after construction.
	 */
	public final long roomId;
	public String name;
	public ClientAddress clientAddress;

	public MyAddress(long roomId, String name, ClientAddress clientAddress) {
		// Both name and clientAddress must be non-null; the checks run before any field is
		// assigned.
		if (name == null) {
			Intrinsics.checkParameterIsNotNull(name, "name");
			throw null;
		} else if (clientAddress == null) {
			Intrinsics.checkParameterIsNotNull(clientAddress, "clientAddress");
			throw null;
		} else {
			this.roomId = roomId;
			this.name = name;
			this.clientAddress = clientAddress;
		}
	}

	public static final class Creator implements Parcelable.Creator {
		public final MyAddress createFromParcel(Parcel parcel) {
			if (parcel != null) {
				// Nested read order matters: roomId and name come first, then ClientAddress
				// consumes the address and details that follow.
				return new MyAddress(parcel.readLong(), parcel.readString(), (ClientAddress) ClientAddress.CREATOR.createFromParcel(parcel));
			}
			Intrinsics.checkParameterIsNotNull(parcel, "in");
			throw null;
		}

		public final MyAddress[] newArray(int i) {
			return new MyAddress[i];
		}
	}

	/**
	 * Holds no members; the marker-taking constructor just delegates to the empty one.
	 */
	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}


	public void writeToParcel(Parcel parcel, int i) {
		if (parcel != null) {
			parcel.writeLong(this.roomId);
			parcel.writeString(this.name);
			// clientAddress must be non-null here, since its own writer is called on it directly.
			this.clientAddress.writeToParcel(parcel, 0);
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
			if (obj instanceof MyAddress) {
				MyAddress myAddress = (MyAddress) obj;
				if (this.roomId == myAddress.roomId && Intrinsics.areEqual(this.name, myAddress.name) && Intrinsics.areEqual(this.clientAddress, myAddress.clientAddress)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public int hashCode() {
		long roomId = this.roomId;
		// roomId folds to an int as its high half xor its low half; e.g. roomId 5 gives 5, so i is
		// 5 * 31 = 155 plus the name's hash, and the result is i * 31 plus the client address
		// hash.
		int i = (((int) (roomId ^ (roomId >>> 32))) * 31) + (this.name != null ? this.name.hashCode() : 0);
		ClientAddress clientAddress = this.clientAddress;
		return (i * 31) + (clientAddress != null ? clientAddress.hashCode() : 0);
	}

	public String toString() {
		return "MyAddress(roomId=" + this.roomId + ", name=" + this.name + ", clientAddress=" + this.clientAddress + ")";
	}

}
