/* Stand-in for the preferences library, which no registry serves (see README): the registry of persistable classes that a store knows. */
package f.c.a.n;

public final class a {
    public final f.c.a.n.b.m.b a;

    public a(f.c.a.n.b.m.b registry) {
        this.a = registry;
    }
}
