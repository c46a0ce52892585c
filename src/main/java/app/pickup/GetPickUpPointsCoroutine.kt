/*
 * Fetches pickup points around a location from the repository and replaces the view model's
 * pickupPoints value with the result.
 */
package app.pickup

import android.location.Location
import app.client.core.util.CoroutineBlock
import com.gartebex.cartographer.models.ui.PickupPointsToGetModel

class GetPickUpPointsCoroutine(private val viewModel: PickupPointsViewModel, private val location: Location) : CoroutineBlock {
    override suspend fun execute() {
        // The true and null arguments are fixed for every call.
        val requestModel = PickupPointsToGetModel(location.latitude, location.longitude, true, null)
        val pickupPoints = viewModel.repository.getPickupPointsList(requestModel)
        viewModel.pickupPoints.value = pickupPoints
    }
}
