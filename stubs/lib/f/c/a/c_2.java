/* Stand-in for the preferences library, which no registry serves (see README): process-wide registries, one entry per store name or file. */
package f.c.a;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

public final class c_2 {
    public static final Map<String, ReadWriteLock> a = new ConcurrentHashMap<>();
    public static final Map<String, Lock> b = new ConcurrentHashMap<>();
    public static final Map<String, Map<String, Object>> c = new ConcurrentHashMap<>();
    public static final Map<String, Set<String>> d = new ConcurrentHashMap<>();
    public static final Map<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> e = new ConcurrentHashMap<>();
    public static final Map<String, ExecutorService> f = new ConcurrentHashMap<>();

    private c_2() {
    }
}
