/*
 * Tests that a location result given to the shared callback reaches the activity's view model, and
 * that the activity starts updates only after location permission is granted and clears its
 * listener on pause.
 */
package com.gartebex.cartographer

import android.content.pm.PackageManager
import android.location.Location
import app.client.core.map.location.LocationUpdates
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    @Test
    fun deviceLocationReachesTheLocationViewModel() {
        AppHarness.grantLocation()
        val activity = AppHarness.launch().get()
        val fix = Location("fused").apply { latitude = 52.5175; longitude = 13.437 }
        // Hands the fix straight to the callback, as the fused provider would.
        LocationUpdates.INSTANCE.onLocationResult(LocationResult.create(listOf(fix)))
        assertEquals(52.5175, activity.viewModel.location.value!!.latitude, 1e-9)
    }

    @Test
    fun grantedPermissionStartsUpdatesAndDeniedDoesNot() {
        // an earlier test's activity may still be registered: the statics outlive it
        LocationUpdates.listener = null
        LocationUpdates.client = null
        val controller = AppHarness.launch()
        val activity = controller.get()
        // Without granted permissions, launch asks for them with request code 1001 and sets no
        // listener yet.
        assertEquals(1001, shadowOf(activity).lastRequestedPermission.requestCode)
        assertNull(LocationUpdates.listener)

        activity.onRequestPermissionsResult(1001, LocationUpdates.permissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        // A denial leaves client null, so no updates were requested.
        assertNull(LocationUpdates.client)

        AppHarness.grantLocation()
        activity.onRequestPermissionsResult(1001, LocationUpdates.permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // After a grant the activity itself becomes the listener and a client exists.
        assertSame(activity, LocationUpdates.listener)
        assertNotNull(LocationUpdates.client)

        controller.pause()
        // Pausing clears the static listener, so results after that reach nobody.
        assertNull(LocationUpdates.listener)
    }
}
