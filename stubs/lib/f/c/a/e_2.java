/* Stand-in for the preferences library, which no registry serves (see README): the store's editor. */
package f.c.a;

public interface e_2 {
    e_2 putString(String key, String value);

    e_2 putLong(String key, long value);

    boolean commit();

    void apply();
}
