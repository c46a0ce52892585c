/* Stand-in for the preferences library, which no registry serves (see README): collects changes and hands them to the store on commit or apply. */
package preferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class PreferencesEditorBase implements f.c.a.e_2 {
    private final f.c.a.a store;
    private final Map<String, Object> changes = new HashMap<>();
    private boolean clear;

    protected PreferencesEditorBase(f.c.a.a store) {
        this.store = store;
    }

    @Override
    public PreferencesEditorBase putString(String key, String value) {
        changes.put(key, value);
        return this;
    }

    public PreferencesEditorBase putStringSet(String key, Set<String> value) {
        changes.put(key, value);
        return this;
    }

    public PreferencesEditorBase putInt(String key, int value) {
        changes.put(key, value);
        return this;
    }

    @Override
    public PreferencesEditorBase putLong(String key, long value) {
        changes.put(key, value);
        return this;
    }

    public PreferencesEditorBase putFloat(String key, float value) {
        changes.put(key, value);
        return this;
    }

    public PreferencesEditorBase putBoolean(String key, boolean value) {
        changes.put(key, value);
        return this;
    }

    /** Removes every stored entry before this editor's own changes are written. */
    public PreferencesEditorBase reset() {
        clear = true;
        return this;
    }

    @Override
    public boolean commit() {
        return store.write(clear, changes, true);
    }

    @Override
    public void apply() {
        store.write(clear, changes, false);
    }
}
