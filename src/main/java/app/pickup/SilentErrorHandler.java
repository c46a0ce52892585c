package app.pickup;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SilentErrorHandler extends i.l.a implements CoroutineExceptionHandler {
    public SilentErrorHandler(i.l.f_2.b key) {
        super(key);
    }

    @Override
    public void handleException(i.l.f_2 context, Throwable th) {
        // Hands the throwable to n.a.a.a; nothing is shown to the user.
        n.a.a.a(th);
    }
}
