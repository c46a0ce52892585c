/* Stand-in for the preferences library, which no registry serves (see README): the default serializer of persistables. */
package f.c.a.h;

public final class b {
    public static final b a = new b();
}
