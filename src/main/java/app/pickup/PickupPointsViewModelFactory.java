/*
 * Creates a new PickupPointsViewModel on every get call, fetching the Repository from the injected
 * provider at that moment rather than at construction.
 */
package app.pickup;

import app.prefs.Repository;

import javax.inject.Provider;

public final class PickupPointsViewModelFactory implements Provider {
    public final Provider<Repository> repositoryProvider;

    public PickupPointsViewModelFactory(Provider<Repository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        Repository repository = this.repositoryProvider.get();
        return new PickupPointsViewModel(repository);
    }
}
