/* Stand-in for the preferences library, which no registry serves (see README): the default encryption: none. */
package f.c.a.g;

public final class b {
    public static final b a = new b();
}
