/*
 * Repository wraps a PickupPointApi built from the ApiFactory, turning UI request models into
 * network calls and mapping the network responses back into UI models. Listing pickup points,
 * adding one, verifying a profile and reverse geocoding each make exactly one call on dataSource.
 * Only verifyProfile touches the PreferenceStore, where it saves the returned credentials. Every
 * method suspends, so it must be called from a coroutine, and nothing here catches an exception
 * thrown by the API call.
 */
package app.prefs

import com.gartebex.cartographer.models.network.GpsPositionNetworkModel
import com.gartebex.cartographer.models.network.PickupPointToAddNetworkModel
import com.gartebex.cartographer.models.ui.Address
import com.gartebex.cartographer.models.ui.AddressComponent
import com.gartebex.cartographer.models.ui.AddressLevel
import com.gartebex.cartographer.models.ui.ClientAddress
import com.gartebex.cartographer.models.ui.Credentials
import com.gartebex.cartographer.models.ui.GpsPosition
import com.gartebex.cartographer.models.ui.PickupPointIdModel
import com.gartebex.cartographer.models.ui.PickupPointModel
import com.gartebex.cartographer.models.ui.PickupPointToAddModel
import com.gartebex.cartographer.models.ui.PickupPointsToGetModel

import app.network.ApiFactory
import app.network.PickupPointApi

class Repository(@JvmField val sourceProvider: ApiFactory, @JvmField val storage: PreferenceStore) {

    /**
     * Created once, when the Repository is built. Because it is a public var, assigning a new
     * PickupPointApi redirects every later call.
     */
    @JvmField
    var dataSource: PickupPointApi = sourceProvider.createApi()

    suspend fun getPickupPointsList(
        pickupPointsToGetModel: PickupPointsToGetModel,
    ): List<PickupPointModel> {
        val lat = pickupPointsToGetModel.lat
        val lon = pickupPointsToGetModel.lon
        val isShared = pickupPointsToGetModel.isShared
        val office = pickupPointsToGetModel.office

        val pickupPointsNetworkList = dataSource.getPickupPoints(
            lat,
            lon,
            isShared,
            office
        )

        // Each network item becomes exactly one PickupPointModel, in the same order, with its
        // nested position copied into a UI GpsPosition. An empty network list gives an empty
        // result.
        val pickupPointsResultModel = pickupPointsNetworkList.map { pickupPointNetworkItem ->

            PickupPointModel(
                pickupPointNetworkItem.id,
                pickupPointNetworkItem.name,
                pickupPointNetworkItem.isShared,
                GpsPosition(
                    pickupPointNetworkItem.gpsPosition.lat,
                    pickupPointNetworkItem.gpsPosition.lon
                ),
                pickupPointNetworkItem.officeId,
                pickupPointNetworkItem.addressId,
            )
        }
        return pickupPointsResultModel
    }

    suspend fun addPickupPoint(pickupPointToAddModel: PickupPointToAddModel): PickupPointIdModel {

        val name = pickupPointToAddModel.name
        val gpsPosition = pickupPointToAddModel.gpsPosition
        val addressId = pickupPointToAddModel.addressId
        val officeId = pickupPointToAddModel.officeId
        val isShared = pickupPointToAddModel.isShared


        // The UI GpsPosition is rebuilt as a GpsPositionNetworkModel. The other fields pass
        // through unchanged, in constructor order.
        val pickupPointToAddNetworkModel = PickupPointToAddNetworkModel(
            name,
            GpsPositionNetworkModel(gpsPosition.lat, gpsPosition.lon),
            addressId,
            officeId,
            isShared
        )
        // Only the id is read from the response, and it is wrapped in a PickupPointIdModel.
        val pickupPointResultId = dataSource.addPickupPoint(pickupPointToAddNetworkModel)

        return PickupPointIdModel(
            pickupPointResultId.id
        )

    }

    suspend fun verifyProfile(profile: String) {

        val credentialsNetwork = dataSource.verifyProfile(profile)

        val credentials = Credentials(
            credentialsNetwork.id,
            credentialsNetwork.key
        )
        // The key and the id are written in two separate edits under "regKeyClient" and
        // "regIdClient", each committed with its own apply. For a short time the store may hold
        // the new key alongside the old id.
        storage.store.edit().putString("regKeyClient", credentials.key).apply()
        storage.store.edit().putLong("regIdClient", credentials.id).apply()
    }

    suspend fun reverseGeocoding(latitude: Double, longitude: Double): ClientAddress {

        val addressNetworkModel = dataSource.getClientAddress(latitude, longitude)

        // Only the id, name, components and position come from the response. The fourth Address
        // argument and all three Details fields are always null. When the response has no
        // position, the Address position stays null.
        return ClientAddress(
            Address(
                addressNetworkModel.address.id,
                addressNetworkModel.address.name,
                addressNetworkModel.address.components?.map { addressComponentNetworkItem ->
                    AddressComponent(
                        addressComponentNetworkItem.name,
                        when (addressComponentNetworkItem.level) {
                            // Levels 0 to 8 map to fixed enum values. Any other number, such as 9
                            // or -1, falls back to ALIAS. When the response has null components,
                            // the result is a null list rather than an empty one.
                            0 -> AddressLevel.COUNTRY
                            1 -> AddressLevel.LEVEL_1
                            2 -> AddressLevel.LEVEL_2
                            3 -> AddressLevel.LEVEL_3
                            4 -> AddressLevel.LEVEL_4
                            5 -> AddressLevel.LEVEL_5
                            6 -> AddressLevel.LEVEL_6
                            7 -> AddressLevel.STREET
                            8 -> AddressLevel.HOUSE_NUMBER
                            else -> AddressLevel.ALIAS
                        }
                    )
                }?.toList(),
                null,
                addressNetworkModel.address.position?.let { gpsPositionNetworkModel ->
                    GpsPosition(
                        gpsPositionNetworkModel.lat,
                        gpsPositionNetworkModel.lon,
                    )
                },
            ),
            ClientAddress.Details(null, null, null)
        )
    }
}
