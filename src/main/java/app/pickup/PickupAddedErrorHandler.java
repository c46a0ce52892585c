/*
 * Coroutine exception handler for adding a pickup point. It keeps the owning view model so that a
 * failure is reported to the UI through messageEvent, as well as logged.
 */
package app.pickup;

import app.ui.SingleEvent;

import com.gartebex.cartographer.googlehybrid.local.R;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import timber.log.Timber;

public final class PickupAddedErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final PickupPointsViewModel viewModel;

    public PickupAddedErrorHandler(CoroutineContext.Key<?> key, PickupPointsViewModel pickupPointsViewModel) {
        super(key);
        this.viewModel = pickupPointsViewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable th) {
        // Any failure of the add coroutine posts network_error as a one-shot event, then logs the
        // throwable.
        this.viewModel.messageEvent.setValue(new SingleEvent<>(R.string.network_error));
        Timber.e(th);
    }
}
