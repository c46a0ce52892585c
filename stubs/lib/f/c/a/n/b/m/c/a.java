/* Stand-in for the preferences library, which no registry serves (see README): the input a persistable reads its fields from. */
package f.c.a.n.b.m.c;

public interface a {
    /** The next string. */
    String c();
}
