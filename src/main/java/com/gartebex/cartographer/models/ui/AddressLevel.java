/*
 * Ordered set of levels an address component can sit at, from COUNTRY through six numbered levels
 * to STREET, HOUSE_NUMBER and two alias kinds; Companion holds no members.
 */
package com.gartebex.cartographer.models.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AddressLevel {

	COUNTRY(),
	LEVEL_1(),
	LEVEL_2(),
	LEVEL_3(),
	LEVEL_4(),
	LEVEL_5(),
	LEVEL_6(),
	STREET(),
	HOUSE_NUMBER(),
	ALIAS(),
	MY_ADDRESS_ALIAS();

	public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

	public static final class Companion {
		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
		}

		public Companion() {
		}
	}
}
