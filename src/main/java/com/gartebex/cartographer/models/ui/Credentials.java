/*
 * Immutable pair of a numeric id and a string key; the constructor rejects a null key with an
 * exception.
 */
package com.gartebex.cartographer.models.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Credentials {

	public final long id;

	public final String key;


	public Credentials(long id, String key) {
		if (key == null) {
			Intrinsics.checkParameterIsNotNull(key, "key");
			throw null;
		}
		this.id = id;
		this.key = key;
	}
}
