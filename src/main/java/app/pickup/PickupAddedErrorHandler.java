package app.pickup;

import app.ui.SingleEvent;

import com.gartebex.cartographer.googlehybrid.local.R;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PickupAddedErrorHandler extends i.l.a implements CoroutineExceptionHandler {
    public final PickupPointsViewModel viewModel;

    public PickupAddedErrorHandler(i.l.f_2.b key, PickupPointsViewModel pickupPointsViewModel) {
        super(key);
        this.viewModel = pickupPointsViewModel;
    }

    @Override
    public void handleException(i.l.f_2 context, Throwable th) {
        // Any failure of the add coroutine posts string_pickup_point_added as a one-shot event,
        // then hands the throwable to n.a.a.a.
        this.viewModel.messageEvent.setValue(new SingleEvent<>(R.string.string_pickup_point_added));
        n.a.a.a(th);
    }
}
