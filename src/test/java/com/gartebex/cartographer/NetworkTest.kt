/*
 * Runs the Repository against the stub server and against proxy data sources. The signed-call test
 * stores the server URL, verifies the registration code, then lists nearby points, adds one and
 * reverse-geocodes a second spot. The other tests check that a replaced key earns a 401, that an
 * unparseable stored URL sends calls to an unknown host named none, and how address levels from
 * the network map to AddressLevel values.
 */
package com.gartebex.cartographer

import com.gartebex.cartographer.AppHarness.answering
import com.gartebex.cartographer.AppHarness.repository
import com.gartebex.cartographer.models.network.AddressComponentNetworkModel
import com.gartebex.cartographer.models.network.AddressNetworkModel
import com.gartebex.cartographer.models.network.ClientAddressNetworkModel
import com.gartebex.cartographer.models.network.GpsPositionNetworkModel
import com.gartebex.cartographer.models.ui.AddressLevel
import com.gartebex.cartographer.models.ui.GpsPosition
import com.gartebex.cartographer.models.ui.PickupPointToAddModel
import com.gartebex.cartographer.models.ui.PickupPointsToGetModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * A query centred on the same spot the map tests use as their fix.
     */
    private val nearKarlMarxAllee = PickupPointsToGetModel(52.5175, 13.437, true, null)

    @Test
    fun signedCallsSucceedAndTheAddedPointIsListed() = runBlocking {
        // The stored URL decides which server the repository's calls go to, so it is set first.
        AppHarness.store().setClientUrl("https://" + AppHarness.host)
        val repository = repository()
        repository.verifyProfile(AppHarness.CODE)
        // Verification stores the client id, which the stub server sets to 1.
        assertEquals(1L, AppHarness.store().store.getLong("regIdClient", 0L))

        val near = repository.getPickupPointsList(nearKarlMarxAllee).map { it.id }
        // shared only (12 is not) and near only (14 is 780 m away)
        assertTrue(near.toString(), near.containsAll(listOf(11L, 13L)) && 12L !in near && 14L !in near)
        // The add answers with the new point's id, which the next listing must contain.
        val added = repository.addPickupPoint(PickupPointToAddModel("Gate", GpsPosition(52.5176, 13.4371), true, 501L, null))
        // added.id is converted to Long to match the listed ids.
        val listed = repository.getPickupPointsList(nearKarlMarxAllee).single { it.id == added.id.toLong() }
        assertEquals("Gate", listed.name)
        assertEquals(501L, listed.addressId)

        // A second spot resolves to a different address, 502, that has a street component.
        val address = repository.reverseGeocoding(52.5106, 13.4346).address
        assertEquals(502L, address.id)
        assertEquals("Stralauer Platz", address.findComponent(AddressLevel.STREET)!!.name)
    }

    @Test
    fun requestSignedWithAWrongKeyIsRefused() = runBlocking {
        AppHarness.store().setClientUrl("https://" + AppHarness.host)
        repository().verifyProfile(AppHarness.CODE)
        // Only the stored key changes; the id and URL stay as verification left them.
        AppHarness.store().store.edit().putString("regKeyClient", "d3Jvbmcga2V5").commit()
        try {
            repository().getPickupPointsList(nearKarlMarxAllee)
            fail("a wrong signature was accepted")
        } catch (e: HttpException) {
            // HttpException carries the HTTP status, and 401 means the server refused the request
            // as unauthorized.
            assertEquals(401, e.code())
        }
    }

    @Test
    fun invalidStoredUrlFallsBackToNone() = runBlocking {
        AppHarness.store().setClientUrl("not a url")
        try {
            repository().verifyProfile(AppHarness.CODE)
            fail("the call reached a server")
        } catch (e: UnknownHostException) {
            // The lookup of the host named none fails, so the call never reaches the stub server.
            assertTrue(e.message, e.message!!.contains("none"))
        }
    }

    @Test
    fun addressMappingRules() = runBlocking {
        val repository = repository()
        // Levels 0 to 9, plus -1 outside that range.
        val levels = listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, -1)
        repository.dataSource = answering(address(levels, GpsPositionNetworkModel(1.5, 2.5)))
        val mapped = repository.reverseGeocoding(0.0, 0.0).address
        // 0 maps to country, 1 to 6 to the numbered levels, 7 to street and 8 to house number,
        // while 9 and the unknown -1 both become ALIAS.
        assertEquals(listOf(AddressLevel.COUNTRY, AddressLevel.LEVEL_1, AddressLevel.LEVEL_2, AddressLevel.LEVEL_3,
            AddressLevel.LEVEL_4, AddressLevel.LEVEL_5, AddressLevel.LEVEL_6, AddressLevel.STREET,
            AddressLevel.HOUSE_NUMBER, AddressLevel.ALIAS, AddressLevel.ALIAS), mapped.components.map { it.addressLevel })
        // The position is mapped across too, with lon taken from the second constructor argument.
        assertEquals(2.5, mapped.position.lon, 0.0)

        // Missing components and position stay null after mapping instead of becoming empty
        // values.
        repository.dataSource = answering(address(null, null))
        val bare = repository.reverseGeocoding(0.0, 0.0).address
        assertNull(bare.components)
        assertNull(bare.position)
    }

    /**
     * Builds an answer with id 9 whose components are named c plus their level, for example c7 for
     * level 7; a null levels list gives null components.
     */
    private fun address(levels: List<Int>?, position: GpsPositionNetworkModel?) = ClientAddressNetworkModel().apply {
        address = AddressNetworkModel().apply {
            id = 9
            name = "Somewhere"
            this.position = position
            components = levels?.map { level -> AddressComponentNetworkModel().apply { name = "c$level"; this.level = level } }
        }
    }
}
