/*
 * Wires the application, MainActivity and the registration and pick-up points fragments together.
 * The constructor stores the application and a memoized Repository provider, and inject on the
 * application installs a dispatching injector whose only key is MainActivity. For each activity,
 * that key's builder creates a MainActivitySubcomponent. The subcomponent gives the activity a
 * MultiViewModelFactory and a dispatching injector keyed by the activity and both fragment
 * classes. Fragment subcomponents hold no state and call back into the enclosing activity
 * subcomponent for the same two objects, so every view model that needs a Repository gets the one
 * instance held by this component.
 */
package app.common.viewmodel;

import app.prefs.Repository;
import app.viewmodel.LocationViewModel;
import app.viewmodel.LocationViewModelFactory;
import app.ui.auth.AuthViewModel;
import app.ui.auth.AuthViewModelFactory;
import app.ui.InjectableFragment;
import app.pickup.PickupPointsViewModel;
import app.pickup.PickupPointsViewModelFactory;
import app.client.core.util.CoroutineUtils;

import com.gartebex.cartographer.CartographerApplication;
import com.gartebex.cartographer.ui.MainActivity;
import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;
import com.gartebex.cartographer.ui.registration.RegistrationFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/** Dependency graph that injects the application, its activity and its fragments. */
public final class AppComponent implements AndroidInjector {
  /**
   * Set before the constructor body runs, with this component as the outer instance for each
   * builder it supplies; it is also reused as the MainActivity entry of every activity-level
   * injector map.
   */
  public Provider<Object> mainActivityInjectorProvider = new MainActivityInjectorFactory(this);

  public Provider<CartographerApplication> applicationProvider;

  public Provider<Repository> appServicesProvider;

  public AppComponent(AppModule appModule, CartographerApplication application,
      MainActivityInjectorFactory unused) {
    Preconditions.checkNotNull(application, "instance cannot be null");
    Provider<CartographerApplication> applicationInstance = applicationProvider = InstanceFactory.create(application);
    // DoubleCheck memoizes the factory, so the first get builds one Repository and every later
    // get, from any subcomponent, returns that same object.
    appServicesProvider = DoubleCheck.provider(new AppServicesFactory(appModule, applicationInstance));
  }

  @Override
  public void inject(Object instance) {
    // The cast requires a CartographerApplication; any other instance throws ClassCastException.
    CartographerApplication application = (CartographerApplication) instance;
    // The application-level map has a single entry, so MainActivity is the only class this
    // injector has a factory for.
    Map injectorFactories = Collections.singletonMap(MainActivity.class, mainActivityInjectorProvider);
    Map stringKeyedFactories = Collections.emptyMap();
    application.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedFactories);
  }

  public final class MainActivitySubcomponent implements AndroidInjector {
    public Provider<Object> registrationFragmentBuilderProvider = new RegistrationFragmentBuilderProvider(this);
    public Provider<Object> pickUpPointsFragmentBuilderProvider = new PickUpPointsFragmentBuilderProvider(this);
    public Provider<AuthViewModel> authViewModelProvider;
    public Provider<PickupPointsViewModel> pickUpPointsViewModelProvider;

    /**
     * Both view-model factories receive the component's single memoized Repository provider, so
     * authentication and pick-up points share one Repository.
     */
    public MainActivitySubcomponent(MainActivity activity, MainActivityInjectorFactory unused) {
      Provider<Repository> authRepositoryProvider = AppComponent.this.appServicesProvider;
      authViewModelProvider = new AuthViewModelFactory(authRepositoryProvider);
      Provider<Repository> pickUpRepositoryProvider = AppComponent.this.appServicesProvider;
      pickUpPointsViewModelProvider = new PickupPointsViewModelFactory(pickUpRepositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      MainActivity activity = (MainActivity) instance;
      // Each call builds new map and factory objects, but the providers inside them are the ones
      // held by this subcomponent.
      activity.injector = createAndroidInjector();
      activity.viewModelFactory = createViewModelFactory();
    }

    /**
     * Maps each view-model class to its provider. The three puts always run, so the map is never
     * empty and the unmodifiable branch is the one taken.
     */
    public final MultiViewModelFactory createViewModelFactory() {
      HashMap creators = CoroutineUtils.newHashMap(3);
      // Unlike the other two, which are created per activity subcomponent, this provider is one
      // static instance; each get on it still returns a new LocationViewModel.
      creators.put(LocationViewModel.class, LocationViewModelFactory.SingletonHolder.INSTANCE);
      creators.put(AuthViewModel.class, authViewModelProvider);
      creators.put(PickupPointsViewModel.class, pickUpPointsViewModelProvider);
      Map viewModelProviders = creators.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(creators);
      return new MultiViewModelFactory(viewModelProviders);
    }

    /**
     * Fragments nested inside either fragment resolve through this same mapping, because each
     * fragment's androidInjector is another result of this method.
     */
    public final DispatchingAndroidInjector<Object> createAndroidInjector() {
      HashMap factories = CoroutineUtils.newHashMap(3);
      factories.put(MainActivity.class, AppComponent.this.mainActivityInjectorProvider);
      factories.put(RegistrationFragment.class, registrationFragmentBuilderProvider);
      factories.put(PickUpPointsFragment.class, pickUpPointsFragmentBuilderProvider);
      Map injectorFactories = factories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(factories);
      Map stringKeyedFactories = Collections.emptyMap();
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedFactories);
    }

    public final class PickUpPointsFragmentSubcomponent implements AndroidInjector {
      public PickUpPointsFragmentSubcomponent(PickUpPointsFragment fragment) {}

      @Override
      public void inject(Object instance) {
        // The cast accepts only PickUpPointsFragment. The constructor argument is ignored, and
        // both fields come from the enclosing activity subcomponent, so the fragment shares that
        // activity's view-model providers.
        InjectableFragment fragment = (PickUpPointsFragment) instance;
        fragment.viewModelFactory = MainActivitySubcomponent.this.createViewModelFactory();
        fragment.androidInjector = MainActivitySubcomponent.this.createAndroidInjector();
      }
    }

    public final class PickUpPointsFragmentSubcomponentBuilder implements AndroidInjector.Factory {
      public PickUpPointsFragmentSubcomponentBuilder(MainActivityInjectorFactory unused) {}

      @Override
      public AndroidInjector create(Object instance) {
        // Called by the activity's dispatching injector with the fragment being attached; each
        // call returns a fresh subcomponent.
        PickUpPointsFragment fragment = (PickUpPointsFragment) instance;
        return new PickUpPointsFragmentSubcomponent(fragment);
      }
    }

    public final class RegistrationFragmentSubcomponent implements AndroidInjector {
      public RegistrationFragmentSubcomponent(RegistrationFragment fragment) {}

      @Override
      public void inject(Object instance) {
        // Same steps as the pick-up points subcomponent, except that the cast accepts only
        // RegistrationFragment.
        InjectableFragment fragment = (RegistrationFragment) instance;
        fragment.viewModelFactory = MainActivitySubcomponent.this.createViewModelFactory();
        fragment.androidInjector = MainActivitySubcomponent.this.createAndroidInjector();
      }
    }

    public final class RegistrationFragmentSubcomponentBuilder implements AndroidInjector.Factory {
      public RegistrationFragmentSubcomponentBuilder(MainActivityInjectorFactory unused) {}

      @Override
      public AndroidInjector create(Object instance) {
        RegistrationFragment fragment = (RegistrationFragment) instance;
        return new RegistrationFragmentSubcomponent(fragment);
      }
    }
  }

  public final class MainActivitySubcomponentBuilder implements AndroidInjector.Factory {
    public MainActivitySubcomponentBuilder(MainActivityInjectorFactory unused) {}

    @Override
    public AndroidInjector create(Object instance) {
      MainActivity activity = (MainActivity) instance;
      // Each MainActivity instance passed here gets its own subcomponent and view-model providers,
      // while the Repository provider stays shared.
      return new MainActivitySubcomponent(activity, null);
    }
  }
}
