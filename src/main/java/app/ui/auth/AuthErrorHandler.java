/*
 * Coroutine exception handler for the auth screen. It prints the throwable to standard output, not
 * to Timber, and posts network_error as a one-shot event on the view model's errorEvent.
 */
package app.ui.auth;

import app.ui.SingleEvent;

import com.gartebex.cartographer.googlehybrid.local.R;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AuthErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AuthViewModel viewModel;

    public AuthErrorHandler(CoroutineContext.Key<?> key, AuthViewModel authViewModel) {
        super(key);
        this.viewModel = authViewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable th) {
        String message = "CoroutineExceptionHandler got " + th;
        System.out.println(message);
        // Every failure maps to the same message resource, whatever the throwable type.
        this.viewModel.errorEvent.setValue(new SingleEvent<>(R.string.network_error));
    }
}
