/* Stand-in for the preferences library, which no registry serves (see README): persistable classes by key. */
package f.c.a.n.b.m;

import java.util.HashMap;
import java.util.Map;

public final class b {
    public final Map<String, Class<? extends a>> a = new HashMap<>();
}
