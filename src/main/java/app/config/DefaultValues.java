/*
 * Holds shared constants: a null placeholder, two zeros, limit 10, ratio 0.75.
 */
package app.config;

public final class DefaultValues {
    public static final String placeholder = null;
    public static final Double[] zeroValues = {0d, 0d};
    public static final Integer defaultLimit = 10;
    public static final Double defaultRatio = 0.75;
}
