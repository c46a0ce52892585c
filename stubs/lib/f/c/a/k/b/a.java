/* Stand-in for the preferences library, which no registry serves (see README): where a store's file lies. */
package f.c.a.k.b;

import java.io.File;

public final class a {
    public final File a;

    public a(String name, File directory) {
        this.a = new File(directory, name + ".prefs");
    }
}
