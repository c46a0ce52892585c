/* Stand-in for the preferences library, which no registry serves (see README): thrown when a store is built off the main thread. */
package f.c.a.i;

public final class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
