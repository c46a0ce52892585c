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

class Repository(private val sourceProvider: ApiFactory, private val storage: PreferenceStore) {

    /**
     * The API is created once per Repository and reused for every call.
     */
    private var dataSource: PickupPointApi = sourceProvider.createApi()

    suspend fun getPickupPointsList(
        pickupPointsToGetModel: PickupPointsToGetModel,
    ): List<PickupPointModel> {
        // Destructuring follows the property order of PickupPointsToGetModel, so reordering its
        // properties would silently swap these arguments.
        val (lat, lon, isShared, office) = pickupPointsToGetModel

        val pickupPointsNetworkList = dataSource.getPickupPoints(
            lat,
            lon,
            isShared,
            office
        )

        // An empty network list yields an empty result; each item is copied field by field into
        // the UI model.
        val pickupPointsResultModel = pickupPointsNetworkList.map { pickupPointNetworkItem ->

            PickupPointModel(
                id = pickupPointNetworkItem.id,
                name = pickupPointNetworkItem.name,
                isShared = pickupPointNetworkItem.isShared,
                gpsPosition = GpsPosition(
                    pickupPointNetworkItem.gpsPosition.lat,
                    pickupPointNetworkItem.gpsPosition.lon
                ),
                officeId = pickupPointNetworkItem.officeId,
                addressId = pickupPointNetworkItem.addressId,
            )
        }
        return pickupPointsResultModel
    }

    suspend fun addPickupPoint(pickupPointToAddModel: PickupPointToAddModel): PickupPointIdModel {

        // As above, this relies on the property order of PickupPointToAddModel; a reorder would
        // pass the wrong values without any error.
        val (name, gpsPosition, addressId, officeId, isShared) = pickupPointToAddModel


        val pickupPointToAddNetworkModel = PickupPointToAddNetworkModel(
            name = name,
            gpsPosition = GpsPositionNetworkModel(gpsPosition.lat, gpsPosition.lon),
            addressId = addressId,
            officeId = officeId,
            isShared = isShared
        )
        val pickupPointResultId = dataSource.addPickupPoint(pickupPointToAddNetworkModel)

        return PickupPointIdModel(
            resultId = pickupPointResultId.id
        )

    }

    suspend fun verifyProfile(profile: String) {

        val credentialsNetwork = dataSource.verifyProfile(profile)

        val credentials = Credentials(
            id = credentialsNetwork.id,
            key = credentialsNetwork.key
        )
        // Key and id go through two separate apply calls, so they are not one atomic write; the
        // key is queued first. Nothing is stored if verifyProfile throws.
        storage.preferences.edit().putString("regKeyClient", credentials.key).apply()
        storage.preferences.edit().putLong("regIdClient", credentials.id).apply()
    }

    suspend fun reverseGeocoding(latitude: Double, longitude: Double): ClientAddress {

        val addressNetworkModel = dataSource.getClientAddress(latitude, longitude)

        // A null components list or null position from the network stays null here, and details
        // always starts from its defaults.
        return ClientAddress(
            address = Address(
                id = addressNetworkModel.address.id,
                name = addressNetworkModel.address.name,
                components = addressNetworkModel.address.components?.map { addressComponentNetworkItem ->
                    AddressComponent(
                        addressComponentNetworkItem.name,
                        when (addressComponentNetworkItem.level) {
                            // Levels 0 to 8 map one to one; any other value, negative ones
                            // included, falls back to ALIAS rather than failing.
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
                position = addressNetworkModel.address.position?.let { gpsPositionNetworkModel ->
                    GpsPosition(
                        gpsPositionNetworkModel.lat,
                        gpsPositionNetworkModel.lon,
                    )
                },
            ),
            details = ClientAddress.Details()
        )
    }
}
