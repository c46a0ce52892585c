/* Stand-in for the preferences library, which no registry serves (see README): the in-memory values of every store file, shared by all stores of the process. */
package f.c.a.f.b;

import java.util.Map;

public final class a {
    public final Map<String, Map<String, Object>> a;

    public a(String name, Map<String, Map<String, Object>> values) {
        this.a = values;
    }
}
