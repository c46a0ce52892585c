/*
 * Checks how GetAddressCoroutine picks a title from a reverse-geocoding answer, by giving the
 * repository a proxy data source that returns a built answer. Each component is a name paired with
 * a network level: a level-9 alias wins, then a level-7 street joined with a level-8 house number
 * when there is one, then the highest administrative level below 7. Without any of these, the
 * answer's formatted name is the title.
 */
package com.gartebex.cartographer

import android.location.Location
import app.pickup.GetAddressCoroutine
import app.pickup.PickupPointsViewModel
import com.gartebex.cartographer.models.network.AddressComponentNetworkModel
import com.gartebex.cartographer.models.network.AddressNetworkModel
import com.gartebex.cartographer.models.network.ClientAddressNetworkModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The title rules of GetAddressCoroutine, over addresses as the server may send them. */
@RunWith(RobolectricTestRunner::class)
class AddressTitleTest {
    /**
     * Any null among the pairs makes the answer's component list null, so the coroutine sees no
     * components at all.
     */
    private fun titleFor(vararg components: Pair<String, Int>?): String? = runBlocking {
        val answer = ClientAddressNetworkModel().apply {
            address = AddressNetworkModel().apply {
                name = "Formatted name"
                this.components = if (components.contains(null)) null else components.map {
                    AddressComponentNetworkModel().apply { name = it!!.first; level = it.second }
                }
            }
        }
        // Uses the Repository from the app's graph but swaps its data source for the proxy, so no
        // network is reached.
        val repository = AppHarness.repository()
        repository.dataSource = AppHarness.answering(answer)
        val viewModel = PickupPointsViewModel(repository)
        // execute is awaited inside runBlocking, so the title is read only after the coroutine has
        // finished.
        GetAddressCoroutine(viewModel, Location("test")).execute()
        viewModel.title.value
    }

    @Test
    fun titleFallsBackFromAliasToStreetToAdministrativeLevelToFormattedName() {
        assertEquals("Home", titleFor("Karl-Marx-Allee" to 7, "90" to 8, "Home" to 9))
        // With both street and house number present they are joined by a space, and the level-1
        // component is passed over.
        assertEquals("Karl-Marx-Allee 90", titleFor("Berlin" to 1, "Karl-Marx-Allee" to 7, "90" to 8))
        assertEquals("Karl-Marx-Allee", titleFor("Berlin" to 1, "Karl-Marx-Allee" to 7))
        // a house number alone is ignored; the most specific administrative level wins
        assertEquals("Friedrichshain", titleFor("Germany" to 0, "90" to 8, "Friedrichshain" to 6))
        // A house number without a street is never a title by itself.
        assertEquals("Formatted name", titleFor("90" to 8))
        assertEquals("Formatted name", titleFor(null))
    }
}
