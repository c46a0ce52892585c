package app.pickup;

import app.prefs.Repository;

public final class PickupPointsViewModelFactory implements h.a.a {
    public final h.a.a<Repository> repositoryProvider;

    public PickupPointsViewModelFactory(h.a.a<Repository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Each get() builds a new view model from whatever repository the provider returns.
        Repository repository = this.repositoryProvider.get();
        return new PickupPointsViewModel(repository);
    }
}
