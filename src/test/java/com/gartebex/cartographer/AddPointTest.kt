/*
 * Robolectric tests for adding a pick-up point from the map screen. The create button opens a name
 * dialog, and a submitted name puts a temporary marker on the map and swaps the create button for
 * accept and delete buttons. Accept posts the point with the address looked up at the fix, clears
 * the pending point and reloads the list. The tests also cover an empty name reopening the dialog,
 * cancel and delete discarding the pending point, and a refused post leaving it in place. Each
 * test starts from MapScreenTest.openMap, which registers with the stub server and reports a first
 * fix.
 */
package com.gartebex.cartographer

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.gartebex.cartographer.AppHarness.await
import com.gartebex.cartographer.googlehybrid.local.R
import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddPointTest {
    /**
     * Finds the view by id in the fragment's view and clicks it; the click listener runs at once
     * on the test thread.
     */
    private fun click(fragment: PickUpPointsFragment, id: Int) = fragment.requireView().findViewById<View>(id).performClick()

    private fun visible(fragment: PickUpPointsFragment, id: Int) = fragment.requireView().findViewById<View>(id).visibility == View.VISIBLE

    /**
     * The latest dialog Robolectric has seen; the cast fails when it is not an AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Opens the name dialog with the create button and submits the name. */
    private fun name(fragment: PickUpPointsFragment, name: String) {
        click(fragment, R.id.fragmentPickUpPointsCreateFab)
        val dialog = dialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.dialogPickupPointNamePickerTitleEditText)!!.setText(name)
        dialog.findViewById<View>(R.id.dialogPickupPointNamePickerSubmitButton)!!.performClick()
        // The dialog closes on submit even for an empty name, and any dialog shown after that is a
        // new one that dialog() then returns.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun namedPointIsAcceptedPostedWithItsAddressAndListed() {
        val fragment = MapScreenTest.openMap()
        val viewModel = fragment.pickUpViewModel!!
        // The address must be known before naming, because the accepted point carries its address
        // id.
        await("the address") { viewModel.clientAddress.value != null }
        name(fragment, "Gate 5")
        val temporary = fragment.pointToAddMarker!!
        assertTrue(fragment.binding!!.mapView.overlays.contains(temporary))
        assertTrue(visible(fragment, R.id.fragmentPickUpPointsAcceptFab) && visible(fragment, R.id.fragmentPickUpPointsDeleteFab))
        assertFalse(visible(fragment, R.id.fragmentPickUpPointsCreateFab))

        click(fragment, R.id.fragmentPickUpPointsAcceptFab)
        await("the added toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(fragment.getString(R.string.string_pickup_point_added), ShadowToast.getTextOfLatestToast())
        // Acceptance clears the pending point and takes the temporary marker off the map.
        assertNull(viewModel.pickupPointToAdd.value)
        assertFalse(fragment.binding!!.mapView.overlays.contains(temporary))
        // The list reloads asynchronously, so the test polls until the new name appears.
        await("the reloaded points") { viewModel.pickupPoints.value!!.any { it.name == "Gate 5" } }
        val added = viewModel.pickupPoints.value!!.single { it.name == "Gate 5" }
        // The point carries the id of the address looked up at the fix, which the stub server
        // numbers 501.
        assertEquals(501L, added.addressId)
        // The new point also gets a marker, keyed by its server id.
        assertNotNull(fragment.markersById[added.id])
    }

    @Test
    fun cancelDiscardsThePointAndAnEmptyNameAsksAgain() {
        val fragment = MapScreenTest.openMap()
        name(fragment, "")
        val again = dialog()
        assertTrue(again.isShowing)
        // An empty name keeps the pending point, so the reopened dialog still belongs to it.
        assertNotNull(fragment.pickUpViewModel!!.pickupPointToAdd.value)
        again.findViewById<View>(R.id.dialogPickupPointNamePickerCancelButton)!!.performClick()
        assertFalse(again.isShowing)
        assertNull(fragment.pickUpViewModel!!.pickupPointToAdd.value)
        // Cancel clears both the pending point and the temporary marker.
        assertNull(fragment.pointToAddMarker)
    }

    @Test
    fun deleteRemovesTheTemporaryMarker() {
        val fragment = MapScreenTest.openMap()
        name(fragment, "Gate 6")
        val temporary = fragment.pointToAddMarker!!
        click(fragment, R.id.fragmentPickUpPointsDeleteFab)
        assertNull(fragment.pickUpViewModel!!.pickupPointToAdd.value)
        assertFalse(fragment.binding!!.mapView.overlays.contains(temporary))
        // Delete brings the create button back and hides accept.
        assertTrue(visible(fragment, R.id.fragmentPickUpPointsCreateFab))
        assertFalse(visible(fragment, R.id.fragmentPickUpPointsAcceptFab))
    }

    @Test
    fun failedPostShowsNetworkErrorAndKeepsThePoint() {
        val fragment = MapScreenTest.openMap()
        name(fragment, "Gate 7")
        val pending = fragment.pickUpViewModel!!.pickupPointToAdd.value
        // the server refuses a request signed with a key it did not issue
        AppHarness.store().store.edit().putString("regKeyClient", "d3Jvbmcga2V5").commit()
        click(fragment, R.id.fragmentPickUpPointsAcceptFab)
        await("the error toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(fragment.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
        // A failed post leaves the pending point equal to what it was, so accept can be pressed
        // again.
        assertEquals(pending, fragment.pickUpViewModel!!.pickupPointToAdd.value)
    }
}
