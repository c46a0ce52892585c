/*
 * Creates a new LocationViewModel on every get; AppComponent maps that class to the single shared
 * instance held in SingletonHolder.
 */
package app.viewmodel;

import javax.inject.Provider;

public final class LocationViewModelFactory implements Provider {
  @Override
  public Object get() {
    LocationViewModel viewModel = new LocationViewModel();
    return viewModel;
  }

  public static final class SingletonHolder {
    public static final LocationViewModelFactory INSTANCE = new LocationViewModelFactory();
  }
}
