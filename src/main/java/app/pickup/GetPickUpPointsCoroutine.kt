package app.pickup

import android.location.Location
import com.gartebex.cartographer.models.ui.PickupPointsToGetModel

class GetPickUpPointsCoroutine(private val viewModel: PickupPointsViewModel, private val location: Location) {
    suspend fun execute() {
        val requestModel = PickupPointsToGetModel(location.latitude, location.longitude, true)
        val pickupPoints = viewModel.repository.getPickupPointsList(requestModel)
        // The previous list is replaced with the points for this location, not merged.
        viewModel.pickupPoints.value = pickupPoints
    }
}
