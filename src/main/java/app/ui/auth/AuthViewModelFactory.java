package app.ui.auth;

import app.prefs.Repository;

public final class AuthViewModelFactory implements h.a.a {
    public final h.a.a<Repository> repositoryProvider;

    public AuthViewModelFactory(h.a.a<Repository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Each get() builds a new AuthViewModel from the provider's repository.
        Repository repository = this.repositoryProvider.get();
        return new AuthViewModel(repository);
    }
}
