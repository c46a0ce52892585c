/* Stand-in for the preferences library, which no registry serves (see README): a value object kept under a key. */
package f.c.a.n.b.m;

public interface a {
    /** Reads this object's fields from the input. */
    void c(f.c.a.n.b.m.c.a input);

    /** A copy of this object. */
    a e();
}
