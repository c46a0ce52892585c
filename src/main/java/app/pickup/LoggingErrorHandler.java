/*
 * Coroutine exception handler that only logs uncaught failures through Timber at error level; the
 * pickup view model uses it for loading pickup points.
 */
package app.pickup;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import timber.log.Timber;

public final class LoggingErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LoggingErrorHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable th) {
        Timber.e(th);
    }
}
