/* Stand-in for the preferences library, which no registry serves (see README): the lock that guards a store's file. */
package f.c.a.l;

import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class b {
    public final f.c.a.k.b.a a;
    public final ReadWriteLock b;

    public b(String name, f.c.a.k.b.a location, Map<String, ReadWriteLock> readWriteLocks, Map<String, Lock> locks) {
        this.a = location;
        this.b = readWriteLocks.computeIfAbsent(location.a.getPath(), key -> new ReentrantReadWriteLock());
    }
}
