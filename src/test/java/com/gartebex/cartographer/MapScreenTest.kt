/*
 * Robolectric tests of the map screen after registration. openMap registers through the harness,
 * gives the callback one fix with 20 m accuracy and waits until the nearby points have loaded;
 * each test then checks one behaviour, such as centring and the accuracy circle, marker visibility
 * by zoom, tile URLs, marker taps, automatic picking of a near point, the locate button and exit.
 * settle idles the main looper for 400 ms, past the 300 ms debounce, so a map move reaches the
 * view model before the test checks.
 */
package com.gartebex.cartographer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.location.Location
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.client.core.map.location.LocationUpdates
import app.map.OsmTileSource
import com.gartebex.cartographer.AppHarness.await
import com.gartebex.cartographer.googlehybrid.local.R
import com.gartebex.cartographer.ui.MainActivity
import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.util.MapTileIndex
import org.osmdroid.util.TileSystem
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapScreenTest {
    companion object {
        /**
         * Casts the navigation host's shown fragment, and fails when another screen is showing.
         */
        fun fragment(activity: MainActivity): PickUpPointsFragment = AppHarness.screen(activity) as PickUpPointsFragment

        /** Lets the 300 ms debounce of map moves run out. */
        fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        /** Registers, then the device reports its first fix at Karl-Marx-Allee 90. */
        fun openMap(): PickUpPointsFragment {
            // The fix goes straight to the shared callback, so no location service is involved.
            val fragment = fragment(AppHarness.launchRegistered())
            LocationUpdates.INSTANCE.onLocationResult(LocationResult.create(listOf(Location("fused").apply {
                latitude = 52.5175; longitude = 13.437; accuracy = 20f
            })))
            settle()
            // The points come from the stub server over the network, so the test polls until the
            // list is non-empty.
            await("the points around the fix") { fragment.pickUpViewModel!!.pickupPoints.value?.isNotEmpty() == true }
            return fragment
        }
    }

    private fun moveTo(fragment: PickUpPointsFragment, lat: Double, lon: Double) {
        // Setting the centre counts as a map move, so settle lets its debounced update run.
        fragment.binding!!.mapView.controller.setCenter(GeoPoint(lat, lon))
        settle()
    }

    @Test
    fun firstFixCentresTheMapDrawsAccuracyAndShowsNearbyPoints() {
        val fragment = openMap()
        val map = fragment.binding!!.mapView
        assertEquals(52.5175, map.mapCenter.latitude, 1e-4)
        assertEquals(13.437, map.mapCenter.longitude, 1e-4)
        val circle = fragment.accuracyCircle!!
        assertTrue(map.overlays.contains(circle))
        // The circle keeps the fix's accuracy as a whole number of metres.
        assertEquals(20, circle.accuracy)
        assertEquals(52.5175, circle.location!!.latitude, 1e-9)
        // its radius in pixels: the 20 m over the ground resolution at the fix's latitude
        val radii = mutableListOf<Float>()
        // A Canvas subclass records the radius handed to drawCircle instead of drawing, so the
        // pixel radius is checked without rendering.
        circle.draw(object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { radii += radius }
        }, map, false)
        // Metres over metres-per-pixel gives pixels; for example a ground resolution of 0.5 m per
        // pixel would turn the 20 m into a 40 px radius.
        assertEquals(20 / TileSystem.GroundResolution(52.5175, map.zoomLevelDouble), radii.first().toDouble(), 0.01)
        // zoom 18 of 22 is past the limit: one visible marker per shared point nearby
        val shown = fragment.markersById.keys
        // Markers exist exactly for the loaded points, no more and no fewer.
        assertEquals(fragment.pickUpViewModel!!.pickupPoints.value!!.map { it.id }.toSet(), shown)
        // 11 and 13 are shared and near, 12 is not shared and 14 lies too far away, the same split
        // the network test checks.
        assertTrue(shown.toString(), shown.containsAll(listOf(11L, 13L)) && 12L !in shown && 14L !in shown)
        assertTrue(fragment.markersById.values.all { map.overlays.contains(it) && it.alpha == 1f })
        // The address title is fetched apart from the points, so it is awaited on its own.
        await("the address title") { fragment.binding!!.addressText.text.isNotEmpty() }
        assertEquals("Karl-Marx-Allee 90", fragment.binding!!.addressText.text.toString())
    }

    @Test
    fun zoomingOutHidesTheMarkersAndZoomingInShowsThem() {
        val fragment = openMap()
        val map = fragment.binding!!.mapView
        // Zoom 15 falls below the limit ratio and 18 above it; markers switch by alpha within the
        // same markersById set.
        map.controller.setZoom(15.0)
        assertTrue(fragment.markersById.values.all { it.alpha == 0f })
        map.controller.setZoom(18.0)
        assertTrue(fragment.markersById.values.all { it.alpha == 1f })
    }

    @Test
    fun tilesComeFromTheStoredClientUrl() {
        val fragment = openMap()
        val source = fragment.binding!!.mapView.tileProvider.tileSource as OsmTileSource
        // The tile path is zoom, x and y under the stored client URL, here zoom 3, x 4 and y 2.
        assertEquals("https://" + AppHarness.host + "/tiles/googlehybrid/3/4/2.png",
            source.getTileURLString(MapTileIndex.getTileIndex(3, 4, 2)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a marker takes taps where it was drawn
    fun tappingAMarkerSelectsItsPointAndMovesThere() {
        val fragment = openMap()
        val map = fragment.binding!!.mapView
        // Centres close to point 13 so its marker falls inside the view.
        moveTo(fragment, 52.5180, 13.4385)
        val marker = fragment.markersById[13L]!!
        map.draw(Canvas(Bitmap.createBitmap(map.width, map.height, Bitmap.Config.ARGB_8888)))
        // Converts the marker's position to the pixel the tap uses, through the same projection
        // the draw used.
        val pixel = map.projection.toPixels(marker.position, Point())
        val now = SystemClock.uptimeMillis()
        // An ACTION_UP at that pixel with no meta state; onSingleTapConfirmed returns true when
        // the marker takes it.
        val tap = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, pixel.x.toFloat(), pixel.y.toFloat(), 0)
        assertTrue(marker.onSingleTapConfirmed(tap, map))
        // Selection happens at once, before the map moves.
        assertEquals(13L, fragment.pickUpViewModel!!.selectedPoint.value!!.id)
        // 500 ms lets the move to the marker finish, and the selection must survive the map move
        // it causes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(marker.position.latitude, map.mapCenter.latitude, 1e-5)
        assertEquals(13L, fragment.pickUpViewModel!!.selectedPoint.value!!.id)
        // settle lets the debounced update run, after which the name text shows the selected
        // point's name.
        settle()
        assertEquals("Bakery", fragment.binding!!.nameText.text.toString())
    }

    @Test
    fun theNearestPointWithinThePullDistanceIsPickedAndMovingAwayClearsIt() {
        val fragment = openMap()
        val viewModel = fragment.pickUpViewModel!!
        // Auto-pick runs on every other update at most, and the first fix (3 m from point 11) picks
        // only if the points came in time; an update with no point in reach evens that out
        moveTo(fragment, 52.5190, 13.4390)
        // 4 m from point 13, far from 11 and from the points other tests add at the fix
        moveTo(fragment, 52.51833, 13.43903)
        // Point 13 is now within the pull distance, so it was picked without a tap.
        assertEquals(13L, viewModel.selectedPoint.value!!.id)
        // Back to the spot with no point in reach.
        moveTo(fragment, 52.5190, 13.4390)
        // Leaving the pull distance clears the selection rather than keeping the last pick.
        assertNull(viewModel.selectedPoint.value)
    }

    @Test
    fun locateButtonRecentresOnTheDevice() {
        val fragment = openMap()
        moveTo(fragment, 52.52, 13.44)
        // The locate button recentres on the last fix, wherever the map had been moved.
        fragment.requireView().findViewById<View>(R.id.fragmentPickUpPointsLocationFab).performClick()
        val center = fragment.binding!!.mapView.mapCenter
        assertEquals(52.5175, center.latitude, 1e-4)
        assertEquals(13.437, center.longitude, 1e-4)
    }

    @Test
    fun exitResetsTheStoreAndReturnsToRegistration() {
        val fragment = openMap()
        val activity = fragment.requireActivity() as MainActivity
        fragment.requireView().findViewById<View>(R.id.fragmentPickUpPointsExitButton).performClick()
        // Returning to registration goes through navigation, so the test waits for the
        // destination.
        AppHarness.await("the registration screen") { AppHarness.nav(activity).currentDestination?.id == R.id.registrationFragment }
        val store = AppHarness.store()
        assertEquals("", store.regKeyClient)
        assertNull(store.clientUrl)
        // assertSame on 0L holds because small boxed Longs are cached, so the stored id must be 0
        // or absent, since getLong answers 0 for a missing key.
        assertSame(0L, store.store.getLong("regIdClient", 0L))
    }
}
