/*
 * Adds a pickup point through the view model's repository, then clears the pending point and posts
 * a confirmation message. If a current location is known, it also reloads the nearby points.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import app.client.core.util.CoroutineBlock
import app.ui.SingleEvent
import com.gartebex.cartographer.googlehybrid.local.R
import com.gartebex.cartographer.models.ui.PickupPointToAddModel
import kotlinx.coroutines.launch

class AddPickUpPointCoroutine(private val pickupPoint: PickupPointToAddModel, private val viewModel: PickupPointsViewModel) : CoroutineBlock {
    override suspend fun execute() {
        viewModel.repository.addPickupPoint(pickupPoint)
        viewModel.pickupPointToAdd.value = null
        viewModel.messageEvent.value = SingleEvent(R.string.string_pickup_point_added)
        // The reload is launched separately, so execute does not wait for it.
        viewModel.currentLocation?.let {
            // reload the pick-up points around the current location
            viewModel.viewModelScope.launch(viewModel.loggingHandler) {
                GetPickUpPointsCoroutine(viewModel, it).execute()
            }
        }
    }
}
