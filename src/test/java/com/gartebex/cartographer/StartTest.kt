/*
 * Robolectric test of a fresh launch: the activity gets its injector and view model and opens on
 * registration, whose fragment also gets its view-model factory and injector.
 */
package com.gartebex.cartographer

import app.ui.InjectableFragment
import com.gartebex.cartographer.googlehybrid.local.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appInjectsMainActivityAndOpensOnRegistration() {
        val activity = AppHarness.launch().get()
        assertNotNull(activity.injector)
        assertNotNull(activity.viewModel)
        assertEquals(R.id.registrationFragment, AppHarness.nav(activity).currentDestination?.id)
        // The cast fails the test if the current screen is not an InjectableFragment.
        val registration = AppHarness.screen(activity) as InjectableFragment
        assertNotNull(registration.viewModelFactory)
        assertNotNull(registration.androidInjector)
    }
}
