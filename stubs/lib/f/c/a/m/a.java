/* Stand-in for the preferences library, which no registry serves (see README): the SharedPreferences files whose entries move into the store. */
package f.c.a.m;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public final class a {
    public final List<SharedPreferences> a = new ArrayList<>();
}
