/*
 * Coroutine exception handler used for the address lookup launched on location changes. Like
 * LoggingErrorHandler, it sends failures only to the Timber log.
 */
package app.pickup;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import timber.log.Timber;

public final class SilentErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public SilentErrorHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable th) {
        // Logs the throwable; nothing is shown to the user.
        Timber.e(th);
    }
}
