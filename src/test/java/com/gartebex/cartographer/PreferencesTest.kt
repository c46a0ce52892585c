/*
 * Robolectric tests of PreferenceStore. Building a store must empty the package-named
 * SharedPreferences file and put each seeded entry into the store and its file. Building one off
 * the main thread must throw c_2.
 */
package com.gartebex.cartographer

import android.content.Context
import app.prefs.PreferenceStore
import f.c.a.i.c_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val app = AppHarness.app

    @Test
    fun legacyEntriesMoveIntoTheStoreAndLeaveTheLegacyFileEmpty() {
        val legacy = app.getSharedPreferences("com.gartebex.cartographer", Context.MODE_PRIVATE)
        legacy.edit().putString("regKeyClient", "a2V5").putLong("regIdClient", 7L).putInt("count", 3)
            .putFloat("ratio", 0.5f).putBoolean("shared", true).putStringSet("tags", setOf("a", "b")).commit()

        val store = PreferenceStore(app)

        assertTrue(legacy.all.isEmpty())
        assertEquals("a2V5", store.regKeyClient)
        assertEquals(7L, store.store.getLong("regIdClient", 0L))
        // every type the migration handles reaches the store's file
        val file = f.c.a.k.a.b(f.c.a.k.b.a("default", app.filesDir)).read()
        // Each value must keep its type: 7L stays a Long, 3 an Int and 0.5f a Float, so 3 saved as
        // 3L would break this map equality.
        assertEquals(mapOf("regKeyClient" to "a2V5", "regIdClient" to 7L, "count" to 3, "ratio" to 0.5f,
            "shared" to true, "tags" to setOf("a", "b")), file)
    }

    @Test
    fun constructionOffTheMainThreadThrows() {
        // The Throwable is returned rather than rethrown, which keeps get() from wrapping it in an
        // ExecutionException; the check below then sees the original type.
        val failure = Executors.newSingleThreadExecutor().submit<Throwable?> {
            try { PreferenceStore(app); null } catch (e: Throwable) { e }
        }.get()
        assertTrue(failure is c_2)
    }
}
