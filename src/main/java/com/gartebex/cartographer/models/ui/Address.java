/*
 * Parcelable address model: an id, a required display name, and an optional component list, type
 * pair and GPS position. findComponent picks a component by level, trying the requested levels in
 * priority order. writeToParcel and Creator.createFromParcel must keep the same field order, and
 * each optional field is preceded by a 1/0 presence int so null survives the round trip. equals,
 * hashCode and toString cover all five fields.
 */
package com.gartebex.cartographer.models.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class Address implements Parcelable {

	/**
	 * Android looks this static field up by the name CREATOR to rebuild instances from parcels
	 * written by writeToParcel.
	 */
	public static final Parcelable.Creator CREATOR = new Address.Creator();

	public long id;

	public String formattedName;

	public AddressType types;

	public GpsPosition position;

	/**
	 * May be null; findComponent and both parcel methods handle a null list.
	 */
	public final List<AddressComponent> components;

	// Returns the first component whose level matches, trying the given levels in order.
	public final AddressComponent findComponent(AddressLevel... addressLevels) {
		AddressComponent addressComponent;
		// Levels are the outer loop, so for findComponent(STREET, LEVEL_6) a STREET component wins
		// even if a LEVEL_6 one comes earlier in the list; with no levels given or a null list the
		// result is null.
		for (AddressLevel addressLevel : addressLevels) {
			List<AddressComponent> components = this.components;
			if (components != null) {
				// Within one level, the first matching component in list order is returned.
				for (Object next : components) {
					if (((AddressComponent) next).addressLevel == addressLevel) {
						addressComponent = (AddressComponent) next;
						if (addressComponent != null) {
							return addressComponent;
						}
					}
				}
			}
		}
		return null;
	}

	public Address(long id, String formattedName, List<AddressComponent> components, AddressType types, GpsPosition position) {
		// formattedName is the only argument checked; the other four may be null.
		if (formattedName == null) {
			Intrinsics.checkParameterIsNotNull(formattedName, "formattedName");
			throw null;
		}
		this.id = id;
		this.formattedName = formattedName;
		this.components = components;
		this.types = types;
		this.position = position;
	}

	public static final class Creator implements Parcelable.Creator {
		public final Address createFromParcel(Parcel parcel) {
			AddressType addressType;
			GpsPosition gpsPosition;
			ArrayList arrayList;
			if (parcel == null) {
				Intrinsics.checkParameterIsNotNull(parcel, "in");
				throw null;
			}
			long readLong = parcel.readLong();
			// A null string read here makes the constructor throw, since formattedName must not be
			// null.
			String readString = parcel.readString();
			// Presence flag for components: nonzero means a count follows, then that many
			// components; zero restores a null list, not an empty one.
			if (parcel.readInt() != 0) {
				int readInt = parcel.readInt();
				arrayList = new ArrayList(readInt);
				while (readInt != 0) {
					arrayList.add((AddressComponent) AddressComponent.CREATOR.createFromParcel(parcel));
					readInt--;
				}
			} else {
				arrayList = null;
			}
			if (parcel.readInt() != 0) {
				addressType = (AddressType) AddressType.CREATOR.createFromParcel(parcel);
			} else {
				addressType = null;
			}
			if (parcel.readInt() != 0) {
				gpsPosition = (GpsPosition) GpsPosition.CREATOR.createFromParcel(parcel);
			} else {
				gpsPosition = null;
			}
			return new Address(readLong, readString, arrayList, addressType, gpsPosition);
		}

		public final Object[] newArray(int i) {
			return new Address[i];
		}
	}


	public void writeToParcel(Parcel parcel, int flags) {
		if (parcel == null) {
			Intrinsics.checkParameterIsNotNull(parcel, "parcel");
			throw null;
		}
		parcel.writeLong(this.id);
		parcel.writeString(this.formattedName);
		// Writes 1, the size and each component, or just 0 for a null list; an empty list writes 1
		// then 0, so it reads back as empty rather than null.
		Collection collection = this.components;
		if (collection != null) {
			parcel.writeInt(1);
			parcel.writeInt(collection.size());
			Iterator it = collection.iterator();
			while (it.hasNext()) {
				((AddressComponent) it.next()).writeToParcel(parcel, 0);
			}
		} else {
			parcel.writeInt(0);
		}
		// The same 1/0 presence flag precedes the type and the position, matching the reads in
		// Creator.
		AddressType addressType = this.types;
		if (addressType != null) {
			parcel.writeInt(1);
			addressType.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}
		GpsPosition gpsPosition = this.position;
		if (gpsPosition != null) {
			parcel.writeInt(1);
			gpsPosition.writeToParcel(parcel, 0);
			return;
		}
		parcel.writeInt(0);
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof Address) {
				Address address = (Address) obj;
				// Component lists compare in order, element by element; null fields are equal only
				// to null.
				if (this.id == address.id && Intrinsics.areEqual(this.formattedName, address.formattedName) && Intrinsics.areEqual(this.components, address.components) && Intrinsics.areEqual(this.types, address.types) && Intrinsics.areEqual(this.position, address.position)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public int hashCode() {
		long id = this.id;
		// The long id is folded into an int by xoring its high and low halves, then fields are
		// combined with 31 multipliers in declaration order; e.g. id 1 folds to 1, times 31 is 31,
		// plus the name's hash, and null fields add 0.
		int i = (((int) (id ^ (id >>> 32))) * 31) + (this.formattedName != null ? this.formattedName.hashCode() : 0);
		List<AddressComponent> components = this.components;
		int hashCode = ((i * 31) + (components != null ? components.hashCode() : 0)) * 31;
		AddressType addressType = this.types;
		int typesHash = (hashCode + (addressType != null ? addressType.hashCode() : 0)) * 31;
		GpsPosition gpsPosition = this.position;
		return typesHash + (gpsPosition != null ? gpsPosition.hashCode() : 0);
	}

	public String toString() {
		return "Address(id=" + this.id + ", formattedName=" + this.formattedName + ", components=" + this.components + ", types=" + this.types + ", position=" + this.position + ")";
	}

}
