/*
 * Holds one shared MapSettings instance; the class declares no other state.
 */
package app.map;

public final class MapSettings {
    public static final MapSettings instance = new MapSettings();
}
