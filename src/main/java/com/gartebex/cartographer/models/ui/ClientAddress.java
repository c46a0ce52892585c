/*
 * Parcelable pairing of a required Address with required Details holding entrance, flat and
 * comment strings. Parceling writes the Address, then the Details, with no presence flags, and
 * Creator reads them back in that order, so both must be non-null when written. Details is its own
 * Parcelable with three nullable strings; its no-argument constructor yields all nulls. equals,
 * hashCode and toString combine both parts.
 */
package com.gartebex.cartographer.models.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ClientAddress implements Parcelable {

    public static final Parcelable.Creator CREATOR = new ClientAddress.Creator();

    public Address address;

    public Details details;

    public static final class Creator implements Parcelable.Creator {
        public final ClientAddress createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Address first, then Details, the same order writeToParcel uses; with no flags
                // between them, a parcel laid out any other way misreads every field after the
                // mismatch.
                return new ClientAddress((Address) Address.CREATOR.createFromParcel(parcel), (Details) Details.CREATOR.createFromParcel(parcel));
            }
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            throw null;
        }

        public final ClientAddress[] newArray(int i) {
            return new ClientAddress[i];
        }
    }

    /**
     * Extra details kept beside the address; every field is nullable and mutable.
     */
    public static final class Details implements Parcelable {
        public static final Parcelable.Creator CREATOR = new Details.Creator();
        public String entrance;
        public String flat;
        public String comment;

        public static final class Creator implements Parcelable.Creator {
            public final Details createFromParcel(Parcel parcel) {
                if (parcel != null) {
                    // Strings are read in the written order: entrance, flat, comment.
                    return new Details(parcel.readString(), parcel.readString(), parcel.readString());
                }
                Intrinsics.checkParameterIsNotNull(parcel, "in");
                throw null;
            }

            public final Details[] newArray(int i) {
                return new Details[i];
            }
        }


        public void writeToParcel(Parcel parcel, int i) {
            if (parcel != null) {
                parcel.writeString(this.entrance);
                parcel.writeString(this.flat);
                parcel.writeString(this.comment);
                return;
            }
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            throw null;
        }

        public int describeContents() {
            return 0;
        }

        // Default-arguments form: the given values are ignored and every field starts out null.
        public Details(String entrance, String flat, String comment, int defaultsMask) {
            int entranceDefault = defaultsMask & 1;
            int flatDefault = defaultsMask & 2;
            int commentDefault = defaultsMask & 4;
            this.entrance = null;
            this.flat = null;
            this.comment = null;
        }

        public Details(String entrance, String flat, String comment) {
            this.entrance = entrance;
            this.flat = flat;
            this.comment = comment;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Details) {
                    Details details = (Details) obj;
                    if (Intrinsics.areEqual(this.entrance, details.entrance) && Intrinsics.areEqual(this.flat, details.flat) && Intrinsics.areEqual(this.comment, details.comment)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String entrance = this.entrance;
            int i = 0;
            // Each null field contributes 0; e.g. all three null hash to (0 * 31 + 0) * 31 + 0 =
            // 0.
            int hashCode = (entrance != null ? entrance.hashCode() : 0) * 31;
            String flat = this.flat;
            int flatHash = (hashCode + (flat != null ? flat.hashCode() : 0)) * 31;
            String comment = this.comment;
            if (comment != null) {
                i = comment.hashCode();
            }
            return flatHash + i;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("Details(entrance=");
            sb.append(this.entrance);
            sb.append(", flat=");
            sb.append(this.flat);
            sb.append(", comment=");
            sb.append(this.comment);
            sb.append(")");
            return sb.toString();
        }

        public Details() {
            // Mask 7 sets all three default bits, and the four-argument form leaves every field
            // null in any case.
            this(null, null, null, 7);
        }
    }


    public void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            // Requires address and details to be non-null; the constructor enforces that only at
            // creation, since both fields are public and mutable.
            this.address.writeToParcel(parcel, 0);
            this.details.writeToParcel(parcel, 0);
            return;
        }
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        throw null;
    }

    public int describeContents() {
        return 0;
    }


    public ClientAddress(Address address, Details details) {
        // Both parts are required: a null address or null details throws before any field is set.
        if (address == null) {
            Intrinsics.checkParameterIsNotNull(address, "address");
            throw null;
        } else if (details == null) {
            Intrinsics.checkParameterIsNotNull(details, "details");
            throw null;
        } else {
            this.address = address;
            this.details = details;
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ClientAddress) {
                ClientAddress clientAddress = (ClientAddress) obj;
                if (Intrinsics.areEqual(this.address, clientAddress.address) && Intrinsics.areEqual(this.details, clientAddress.details)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Address address = this.address;
        int i = 0;
        // Same 31-multiplier scheme as the other models; a null part counts as 0.
        int hashCode = (address != null ? address.hashCode() : 0) * 31;
        Details details = this.details;
        if (details != null) {
            i = details.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ClientAddress(address=");
        sb.append(this.address);
        sb.append(", details=");
        sb.append(this.details);
        sb.append(")");
        return sb.toString();
    }

}
