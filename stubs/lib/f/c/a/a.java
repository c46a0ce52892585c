/* Stand-in for the preferences library, which no registry serves (see README): the store: values cached in memory, kept in a file. */
package f.c.a;

import java.util.HashMap;
import java.util.Map;

public final class a implements d_2 {
    private final f.c.a.k.c.a engine;
    private final f.c.a.o.c_2 writer;
    private final Map<String, Object> values;

    public a(f.c.a.k.c.a engine, f.c.a.h.d_2 listeners, f.c.a.f.a.a keys, f.c.a.f.b.a cache,
             f.c.a.o.c_2 writer, f.c.a.n.a registry, f.c.a.l.b lock, f.c.a.j.b binder) {
        this.engine = engine;
        this.writer = writer;
        this.values = binder.a;
    }

    @Override
    public String getString(String key, String defValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    @Override
    public b edit() {
        return new b(this);
    }

    /** Applies the changes to memory, then writes the file: now (sync) or in the background. */
    public boolean write(boolean clear, Map<String, Object> changes, boolean sync) {
        Map<String, Object> snapshot;
        synchronized (values) {
            if (clear) {
                values.clear();
            }
            for (Map.Entry<String, Object> change : changes.entrySet()) {
                if (change.getValue() == null) {
                    values.remove(change.getKey());
                } else {
                    values.put(change.getKey(), change.getValue());
                }
            }
            snapshot = new HashMap<>(values);
        }
        return writer.write(() -> engine.save(snapshot), sync);
    }
}
