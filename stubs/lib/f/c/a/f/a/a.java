/* Stand-in for the preferences library, which no registry serves (see README): the string sets of a store. */
package f.c.a.f.a;

import java.util.Map;
import java.util.Set;

public final class a {
    public final Map<String, Set<String>> a;

    public a(String name, Map<String, Set<String>> sets) {
        this.a = sets;
    }
}
