/*
 * Wraps a preference store built over the app's files directory under the name "default", and
 * exposes the server URL and the registration key. The constructor assembles that store from the
 * f.c.a classes around shared static maps and registers ClientInfoModel under the key
 * "clientInfo". It then moves the values of a private SharedPreferences file into the store before
 * publishing it as store. Construction must happen on the main thread; the accessors work only
 * through store afterwards.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.gartebex.cartographer.models.preferences.ClientInfoModel;

import f.c.a.c_2;
import f.c.a.d_2;
import f.c.a.e_2;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

public final class PreferenceStore {
    public final d_2 store;

    /**
     * Writes under "clientUrl", the key ApiFactory.createApi reads to pick its base URL.
     */
    public final void setClientUrl(String url) {
        ((f.c.a.b) ((f.c.a.b) store.edit()).putString("clientUrl", url)).apply();
    }

    /**
     * The stored server URL, or null when none is stored.
     */
    @Nullable
    public final String getClientUrl() {
        return store.getString("clientUrl", null);
    }

    public final String getRegKeyClient() {
        String string = store
                .getString("regKeyClient", null);
        // A missing key yields the empty string, so callers never receive null.
        return string != null
                ? string
                : "";
    }

    public PreferenceStore(Context context) {
        // These maps are static fields of c_2, so every PreferenceStore instance, including the
        // two that ApiFactory.createApi builds, is wired to the same maps.
        Map<String, ReadWriteLock> readWriteLocks = c_2.a;
        Map<String, Lock> locks = c_2.b;
        Map<String, ExecutorService> executors = c_2.f;
        Map<String, Map<String, Object>> values = c_2.c;
        Map<String, Set<String>> stringSets = c_2.d;
        Map<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> listeners = c_2.e;
        f.c.a.n.b.m.b registryMap = new f.c.a.n.b.m.b();
        f.c.a.m.a migration = new f.c.a.m.a();
        f.c.a.g.a defaultPersistence = f.c.a.g.a.a;
        f.c.a.g.b defaultEncryption = f.c.a.g.b.a;
        f.c.a.h.b defaultSerializer = f.c.a.h.b.a;
        File fileDir = context.getFilesDir();

        SharedPreferences prefsStore = context.getSharedPreferences("com.gartebex.cartographer", Context.MODE_PRIVATE);
        // Queues this file as the source that the copy loop below reads.
        migration.a.add(prefsStore);

        // Registering the same key twice throws instead of overwriting the earlier class.
        if (registryMap.a.containsKey("clientInfo")) {
            String message = String.format(
                    "Registry already contains '%s' class for '%s' key. Please, don't add persistable by similar key twice.",
                    ClientInfoModel.class.getName(), "clientInfo");
            throw new UnsupportedOperationException(message);
        }
        registryMap.a.put("clientInfo", ClientInfoModel.class);

        // Throws off the main thread, after the registry is filled but before any of the objects
        // below are constructed.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new f.c.a.i.c_2("Preferences should be instantiated in the main thread.");
        }

        f.c.a.k.b.a storageLocation = new f.c.a.k.b.a("default", fileDir);
        f.c.a.k.a.b fileStorage = new f.c.a.k.a.b(storageLocation);
        f.c.a.l.b pref = new f.c.a.l.b(
                "default", storageLocation, readWriteLocks, locks);
        f.c.a.k.c.a persistenceEngine = new f.c.a.k.c.a(
                fileStorage, pref, defaultPersistence, defaultEncryption);
        f.c.a.f.a.a setStore = new f.c.a.f.a.a("default", stringSets);
        f.c.a.f.b.a mapStore = new f.c.a.f.b.a("default", values);
        f.c.a.o.c_2 readerRegistry = new f.c.a.o.c_2(
                "default", defaultSerializer, executors);
        f.c.a.n.a modelRegistry = new f.c.a.n.a(registryMap);
        f.c.a.h.d_2 listenerRegistry = new f.c.a.h.d_2(
                "default", listeners);
        f.c.a.j.b binder = new f.c.a.j.b(
                pref, readerRegistry, setStore, mapStore, persistenceEngine, modelRegistry);
        f.c.a.a preferencesStoreImpl = new f.c.a.a(
                persistenceEngine, listenerRegistry, setStore, mapStore, readerRegistry, modelRegistry, pref, binder);

        // Copy every value of the plain SharedPreferences into the store and clear the source once committed
        for (SharedPreferences sharedPreferences : migration.a) {
            Map<String, ?> map = sharedPreferences.getAll();
            // An empty source is skipped, so no edit or commit happens and nothing is cleared.
            if (!map.isEmpty()) {

                e_2 preferencesEditor = preferencesStoreImpl.edit();

                // Each value is matched against the six types separately; a source holding
                // {regKeyClient: "k1", retries: 3} becomes one putString and one putInt, and a
                // value of any other type is not copied.
                for (String key : map.keySet()) {
                    Object entry = map.get(key);

                    if (entry instanceof String) {
                        ((f.c.a.b) preferencesEditor).putString(key, (String) entry);
                    }

                    if (entry instanceof Set) {
                        ((f.c.a.b) preferencesEditor).putStringSet(key, (Set) entry);
                    }

                    if (entry instanceof Integer) {
                        ((f.c.a.b) preferencesEditor).putInt(key, (Integer) entry);
                    }

                    if (entry instanceof Long) {
                        ((f.c.a.b) preferencesEditor).putLong(key, (Long) entry);
                    }

                    if (entry instanceof Float) {
                        ((f.c.a.b) preferencesEditor).putFloat(key, (Float) entry);
                    }

                    if (entry instanceof Boolean) {
                        ((f.c.a.b) preferencesEditor).putBoolean(key, (Boolean) entry);
                    }
                }
                // The source is cleared only when the commit reports success, so after a failed
                // commit its values remain and are copied again the next time a PreferenceStore is
                // built.
                if (((f.c.a.b) preferencesEditor).commit()) {
                    sharedPreferences.edit().clear().commit();
                }
            }
        }

        // Assigned last, so the getters and setClientUrl see the store only after migration has
        // finished.
        store = preferencesStoreImpl;
    }
}
