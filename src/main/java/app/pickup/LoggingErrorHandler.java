package app.pickup;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingErrorHandler extends i.l.a implements CoroutineExceptionHandler {
    public LoggingErrorHandler(i.l.f_2.b key) {
        super(key);
    }

    @Override
    public void handleException(i.l.f_2 context, Throwable th) {
        // Same body as SilentErrorHandler; no message is posted to the user.
        n.a.a.a(th);
    }
}
