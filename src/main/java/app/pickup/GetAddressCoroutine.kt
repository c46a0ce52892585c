/*
 * Reverse-geocodes a location through the repository, stores the result in clientAddress and
 * derives a short title from its components. The title prefers an alias, then street with house
 * number, then street alone, then an administrative level or country, and finally the formatted
 * name.
 */
package app.pickup

import android.location.Location
import app.client.core.util.CoroutineBlock
import com.gartebex.cartographer.models.ui.Address
import com.gartebex.cartographer.models.ui.AddressLevel
import timber.log.Timber

class GetAddressCoroutine(private val viewModel: PickupPointsViewModel, private val location: Location) : CoroutineBlock {
    override suspend fun execute() {
        val chMapAddressModel = viewModel.repository.reverseGeocoding(location.latitude, location.longitude)
        // clientAddress is set before the title, so both reflect the same geocoding result.
        viewModel.clientAddress.value = chMapAddressModel
        
        val chMapAddress: Address = chMapAddressModel.address
        
        // A null components list goes straight to the formatted name without logging.
        viewModel.title.value = if (chMapAddress.components != null) {
            val aliasComponent = chMapAddress.findComponent(AddressLevel.ALIAS)
            if (aliasComponent != null) {
                aliasComponent.name
            } else {
                val streetComponent = chMapAddress.findComponent(AddressLevel.STREET)
                val streetNumberComponent = chMapAddress.findComponent(AddressLevel.HOUSE_NUMBER)
                val streetName = streetComponent?.name
                val streetNumber = streetNumberComponent?.name
        
                // For example, street "Main" and number "5" give "Main 5"; a house number without
                // a street is ignored and falls through to the levels.
                if (streetName != null && streetNumber != null) {
                    "$streetName $streetNumber"
                } else if (streetName != null && streetNumber == null) {
                    streetName
                } else {
                    // Levels are passed from LEVEL_6 down to COUNTRY; which match wins depends on
                    // findComponent.
                    val levelComponent = chMapAddress.findComponent(AddressLevel.LEVEL_6
                                                                    , AddressLevel.LEVEL_5
                                                                    , AddressLevel.LEVEL_4
                                                                    , AddressLevel.LEVEL_3
                                                                    , AddressLevel.LEVEL_2
                                                                    , AddressLevel.LEVEL_1
                                                                    , AddressLevel.COUNTRY)
                    if (levelComponent != null) {
                        // хоть что-то получилось
                        levelComponent.name
                    } else {
                        // Logs the error but still sets the title to the formatted name.
                        Timber.e("Parsing address error (${chMapAddress.formattedName}). Components list didn't contains any administrative level.")
                        chMapAddress.formattedName
                    }
                }
            }
        } else {
            // просто возвращаем отформатированное.
            chMapAddress.formattedName
        }
    }
}
