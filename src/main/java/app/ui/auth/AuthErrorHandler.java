package app.ui.auth;

import app.ui.SingleEvent;

import com.gartebex.cartographer.googlehybrid.local.R;

import i.l.f_2;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AuthErrorHandler extends i.l.a implements CoroutineExceptionHandler {
    public final AuthViewModel viewModel;

    public AuthErrorHandler(f_2.b key, AuthViewModel authViewModel) {
        super(key);
        this.viewModel = authViewModel;
    }

    @Override
    public void handleException(f_2 context, Throwable th) {
        // Every coroutine failure, whatever its cause, is shown as network_error. The exception
        // text goes only to standard output.
        String message = "CoroutineExceptionHandler got " + th;
        System.out.println(message);
        this.viewModel.errorEvent.setValue(new SingleEvent<>(R.string.network_error));
    }
}
