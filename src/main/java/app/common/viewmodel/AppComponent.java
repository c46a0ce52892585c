package app.common.viewmodel;

import app.prefs.Repository;
import app.viewmodel.LocationViewModel;
import app.viewmodel.LocationViewModelFactory;
import app.ui.auth.AuthViewModel;
import app.ui.auth.AuthViewModelFactory;
import app.ui.InjectableFragment;
import app.pickup.PickupPointsViewModel;
import app.pickup.PickupPointsViewModelFactory;
import app.util.CoroutineUtils;

import com.gartebex.cartographer.CartographerApplication;
import com.gartebex.cartographer.ui.MainActivity;
import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;
import com.gartebex.cartographer.ui.registration.RegistrationFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Dependency graph that injects the application, its activity and its fragments. */
public final class AppComponent implements g.a.a {
  /**
   * Field initializers run before the constructor body, so this provider exists for both the
   * application injector and every activity subcomponent.
   */
  public h.a.a<Object> mainActivityInjectorProvider = new MainActivityInjectorFactory(this);

  public h.a.a<CartographerApplication> applicationProvider;

  public h.a.a<Repository> appServicesProvider;

  /**
   * Fails if application is null. appModule is passed on unchecked; AppServicesFactory throws on a
   * null module only when a Repository is requested.
   */
  public AppComponent(AppModule appModule, CartographerApplication application,
      MainActivityInjectorFactory unused) {
    CoroutineUtils.checkNotNull(application, "instance cannot be null");
    // The same wrapper is stored in applicationProvider and handed to AppServicesFactory, so both
    // see one application instance.
    g.b.b applicationInstance = (g.b.b) (applicationProvider = new g.b.b(application));
    appServicesProvider = g.b.a.a(new AppServicesFactory(appModule, applicationInstance));
  }

  @Override
  public void a(Object instance) {
    g.a.b application = (CartographerApplication) instance;
    Map injectorFactories = Collections.singletonMap(MainActivity.class, mainActivityInjectorProvider);
    Map stringKeyedFactories = Collections.emptyMap();
    application.d = new g.a.c_2<>(injectorFactories, stringKeyedFactories);
  }

  /**
   * Per-activity graph: each MainActivity gets its own instance, and its view-model providers all
   * draw on the component's appServicesProvider.
   */
  public final class MainActivitySubcomponent implements g.a.a {
    public h.a.a<Object> registrationFragmentBuilderProvider = new RegistrationFragmentBuilderProvider(this);
    public h.a.a<Object> pickUpPointsFragmentBuilderProvider = new PickUpPointsFragmentBuilderProvider(this);
    public h.a.a<AuthViewModel> authViewModelProvider;
    public h.a.a<PickupPointsViewModel> pickUpPointsViewModelProvider;

    public MainActivitySubcomponent(MainActivity activity, MainActivityInjectorFactory unused) {
      h.a.a<Repository> authRepositoryProvider = AppComponent.this.appServicesProvider;
      authViewModelProvider = new AuthViewModelFactory(authRepositoryProvider);
      h.a.a<Repository> pickUpRepositoryProvider = AppComponent.this.appServicesProvider;
      pickUpPointsViewModelProvider = new PickupPointsViewModelFactory(pickUpRepositoryProvider);
    }

    @Override
    public void a(Object instance) {
      // Both fields are set before MainActivity can use them; injecting any other type fails the
      // cast.
      MainActivity activity = (MainActivity) instance;
      activity.androidInjector = createAndroidInjector();
      activity.viewModelFactory = createViewModelFactory();
    }

    /**
     * Each call builds a new factory over an unmodifiable three-entry map keyed by view-model
     * class. LocationViewModel always uses the shared INSTANCE; the other two use this
     * subcomponent's providers.
     */
    public final MultiViewModelFactory createViewModelFactory() {
      HashMap creators = CoroutineUtils.newHashMap(3);
      creators.put(LocationViewModel.class, LocationViewModelFactory.SingletonHolder.INSTANCE);
      creators.put(AuthViewModel.class, authViewModelProvider);
      creators.put(PickupPointsViewModel.class, pickUpPointsViewModelProvider);
      Map viewModelProviders = creators.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(creators);
      return new MultiViewModelFactory(viewModelProviders);
    }

    /**
     * Each call builds a new injector mapping MainActivity and its two fragment classes to their
     * builder providers.
     */
    public final g.a.c_2<Object> createAndroidInjector() {
      HashMap factories = CoroutineUtils.newHashMap(3);
      factories.put(MainActivity.class, AppComponent.this.mainActivityInjectorProvider);
      factories.put(RegistrationFragment.class, registrationFragmentBuilderProvider);
      factories.put(PickUpPointsFragment.class, pickUpPointsFragmentBuilderProvider);
      Map injectorFactories = factories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(factories);
      Map stringKeyedFactories = Collections.emptyMap();
      return new g.a.c_2<>(injectorFactories, stringKeyedFactories);
    }

    public final class PickUpPointsFragmentSubcomponent implements g.a.a {
      public PickUpPointsFragmentSubcomponent(PickUpPointsFragment fragment) {}

      @Override
      public void a(Object instance) {
        // Fragments get the same view-model factory contents and injector keys as the activity, so
        // fragments nested in them resolve through the same three classes.
        InjectableFragment fragment = (PickUpPointsFragment) instance;
        fragment.viewModelFactory = MainActivitySubcomponent.this.createViewModelFactory();
        fragment.androidInjector = MainActivitySubcomponent.this.createAndroidInjector();
      }
    }

    public final class PickUpPointsFragmentSubcomponentBuilder implements g.a.a.a_2 {
      public PickUpPointsFragmentSubcomponentBuilder(MainActivityInjectorFactory unused) {}

      @Override
      public g.a.a a(Object instance) {
        PickUpPointsFragment fragment = (PickUpPointsFragment) instance;
        return new PickUpPointsFragmentSubcomponent(fragment);
      }
    }

    public final class RegistrationFragmentSubcomponent implements g.a.a {
      public RegistrationFragmentSubcomponent(RegistrationFragment fragment) {}

      @Override
      public void a(Object instance) {
        InjectableFragment fragment = (RegistrationFragment) instance;
        fragment.viewModelFactory = MainActivitySubcomponent.this.createViewModelFactory();
        fragment.androidInjector = MainActivitySubcomponent.this.createAndroidInjector();
      }
    }

    public final class RegistrationFragmentSubcomponentBuilder implements g.a.a.a_2 {
      public RegistrationFragmentSubcomponentBuilder(MainActivityInjectorFactory unused) {}

      @Override
      public g.a.a a(Object instance) {
        RegistrationFragment fragment = (RegistrationFragment) instance;
        return new RegistrationFragmentSubcomponent(fragment);
      }
    }
  }

  public final class MainActivitySubcomponentBuilder implements g.a.a.a_2 {
    public MainActivitySubcomponentBuilder(MainActivityInjectorFactory unused) {}

    @Override
    public g.a.a a(Object instance) {
      MainActivity activity = (MainActivity) instance;
      // A new subcomponent per activity instance; only component-level providers are shared
      // between activities.
      return new MainActivitySubcomponent(activity, null);
    }
  }
}
