/* Stand-in for the preferences library, which no registry serves (see README): the change listeners of a store. */
package f.c.a.h;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class d_2 {
    public final List<SharedPreferences.OnSharedPreferenceChangeListener> a;

    public d_2(String name, Map<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> listeners) {
        this.a = listeners.computeIfAbsent(name, key -> new ArrayList<>());
    }
}
