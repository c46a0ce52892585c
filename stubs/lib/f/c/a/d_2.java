/* Stand-in for the preferences library, which no registry serves (see README): the store's read side. */
package f.c.a;

public interface d_2 {
    String getString(String key, String defValue);

    long getLong(String key, long defValue);

    e_2 edit();
}
