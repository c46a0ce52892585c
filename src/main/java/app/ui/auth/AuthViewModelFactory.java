/*
 * Builds a new AuthViewModel on every get call, taking the Repository from the injected provider
 * each time.
 */
package app.ui.auth;

import app.prefs.Repository;

import javax.inject.Provider;

public final class AuthViewModelFactory implements Provider {
    public final Provider<Repository> repositoryProvider;

    public AuthViewModelFactory(Provider<Repository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        Repository repository = this.repositoryProvider.get();
        return new AuthViewModel(repository);
    }
}
