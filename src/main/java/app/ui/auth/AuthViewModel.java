/*
 * Holds auth screen state: an enabled flag that starts true, one-shot error and validity events,
 * and a handler that turns coroutine failures into errorEvent.
 */
package app.ui.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.BuildConfig;
import app.prefs.Repository;
import app.ui.SingleEvent;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AuthViewModel extends ViewModel {
    public final MutableLiveData<SingleEvent<Integer>> errorEvent = new MutableLiveData<>();
    public final CoroutineExceptionHandler errorHandler;
    public final MutableLiveData<Boolean> isEnabled;
    public final Repository repository;
    public final MutableLiveData<SingleEvent<Boolean>> validEvent = new MutableLiveData<>();

    public AuthViewModel(Repository repository) {
        this.repository = repository;
        String configName = BuildConfig.configName;
        this.isEnabled = new MutableLiveData<>(true);
        // validEvent is posted once, at construction. It is true when the stored getRegKeyClient
        // value has at least one character and false when it is empty.
        this.validEvent.setValue(new SingleEvent<>(this.repository.storage.getRegKeyClient().length() > 0));
        this.errorHandler = new AuthErrorHandler(CoroutineExceptionHandler.Key, this);
    }
}
