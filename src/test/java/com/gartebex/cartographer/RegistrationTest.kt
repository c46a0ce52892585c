/*
 * Robolectric tests of registration through AppHarness. A valid host and code store the URL, id
 * and key and reach the map. An unknown code shows the network-error toast and stays on
 * registration. A bad host leaves a stored URL unchanged. A stored key skips registration.
 */
package com.gartebex.cartographer

import com.gartebex.cartographer.AppHarness.await
import com.gartebex.cartographer.AppHarness.nav
import com.gartebex.cartographer.googlehybrid.local.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @Test
    fun hostAndCodeStoreCredentialsAndOpenTheMap() {
        val map = MapScreenTest.fragment(AppHarness.launchRegistered())
        assertNotNull(map.viewModelFactory)
        assertNotNull(map.androidInjector)
        val store = AppHarness.store()
        assertEquals("https://" + AppHarness.host, store.clientUrl)
        // The default is 0L, so a missing id fails here instead of matching 1L.
        assertEquals(1L, store.store.getLong("regIdClient", 0L))
        assertTrue(store.regKeyClient.isNotEmpty())
    }

    @Test
    fun unknownCodeShowsNetworkErrorAndStays() {
        val activity = AppHarness.launch().get()
        // This code must be unknown to the server the harness uses, or the error assertions below
        // fail.
        AppHarness.submit(activity, AppHarness.host, "999999999999")
        await("the error toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.registrationFragment, nav(activity).currentDestination?.id)
        assertEquals("", AppHarness.store().regKeyClient)
    }

    @Test
    fun emptyOrMalformedHostKeepsTheStoredUrl() {
        val url = "https://" + AppHarness.host
        AppHarness.store().setClientUrl(url)
        for (host in listOf("", "bad host", "example.org/api")) {
            // Clears the key each round; otherwise the previous round's key would open the map
            // with no registration, as storedKeyOpensOnTheMap shows.
            AppHarness.store().store.edit().putString("regKeyClient", "").commit()
            val activity = AppHarness.launch().get()
            AppHarness.submit(activity, host, AppHarness.CODE)
            assertEquals(url, AppHarness.store().clientUrl)
            // The valid CODE still registers against the URL stored above, so every round ends on
            // the map.
            await("the map screen") { nav(activity).currentDestination?.id == R.id.pickUpPointsFragment }
        }
    }

    @Test
    fun storedKeyOpensOnTheMap() {
        AppHarness.store().store.edit().putString("regKeyClient", "a2V5").commit()
        val activity = AppHarness.launch().get()
        await("the map screen") { nav(activity).currentDestination?.id == R.id.pickUpPointsFragment }
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
