/* Stand-in for the preferences library, which no registry serves (see README): the editor that the store hands out. */
package f.c.a;

public final class b extends preferences.PreferencesEditorBase {
    b(a store) {
        super(store);
    }
}
