/* Stand-in for the preferences library, which no registry serves (see README): binds a store to the cached values of its file, loading them on first use. */
package f.c.a.j;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b {
    public final Map<String, Object> a;

    public b(f.c.a.l.b lock, f.c.a.o.c_2 writer, f.c.a.f.a.a sets, f.c.a.f.b.a cache, f.c.a.k.c.a engine,
             f.c.a.n.a registry) {
        this.a = cache.a.computeIfAbsent(lock.a.a.getPath(), key -> new ConcurrentHashMap<>(engine.load()));
    }
}
