/*
 * Predicate that returns true when an address component's level is MY_ADDRESS_ALIAS and false for
 * any other level; one shared INSTANCE serves every call since it keeps no state.
 */
package com.gartebex.cartographer.models.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Address$removeMyAddressAliasIfExists$1 extends Lambda<Boolean> implements Function1<AddressComponent, Boolean> {
    public static final Address$removeMyAddressAliasIfExists$1 INSTANCE = new Address$removeMyAddressAliasIfExists$1();

    public Address$removeMyAddressAliasIfExists$1() {
        // The 1 passed up is the number of arguments the function takes.
        super(1);
    }

    public final Boolean invoke(AddressComponent addressComponent) {
        if (addressComponent != null) {
            return addressComponent.addressLevel == AddressLevel.MY_ADDRESS_ALIAS;
        }
        // A null component throws instead of returning false.
        Intrinsics.checkParameterIsNotNull(addressComponent, "it");
        throw null;
    }
}
