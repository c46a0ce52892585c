/*
 * Holds no fields or methods; the class is final and empty.
 */
package com.gartebex.cartographer.models;

public final class ModelMapperKt {
}
