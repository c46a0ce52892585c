/* Stand-in for the preferences library, which no registry serves (see README): the default persistence: the values are written as they are. */
package f.c.a.g;

public final class a {
    public static final a a = new a();
}
