package com.gartebex.cartographer

import androidx.fragment.app.Fragment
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
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as Fragment
        val registration = host.childFragmentManager.primaryNavigationFragment as InjectableFragment
        assertNotNull(registration.viewModelFactory)
        assertNotNull(registration.androidInjector)
    }
}
