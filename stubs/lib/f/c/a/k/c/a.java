/* Stand-in for the preferences library, which no registry serves (see README): loads and saves a store's values under its lock. */
package f.c.a.k.c;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

public final class a {
    private final f.c.a.k.a.b storage;
    private final f.c.a.l.b lock;

    public a(f.c.a.k.a.b storage, f.c.a.l.b lock, f.c.a.g.a persistence, f.c.a.g.b encryption) {
        this.storage = storage;
        this.lock = lock;
    }

    public Map<String, Object> load() {
        lock.b.readLock().lock();
        try {
            return storage.read();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            lock.b.readLock().unlock();
        }
    }

    public void save(Map<String, Object> values) {
        lock.b.writeLock().lock();
        try {
            storage.write(values);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            lock.b.writeLock().unlock();
        }
    }
}
