/*
 * Builds the app's Repository from an ApiFactory over the application and a PreferenceStore over
 * its application context. Each get creates a new Repository; AppComponent wraps this factory in
 * DoubleCheck, so only the first result is kept.
 */
package app.common.viewmodel;

import android.app.Application;
import android.content.Context;

import app.prefs.PreferenceStore;
import app.prefs.Repository;
import app.network.ApiFactory;

import com.gartebex.cartographer.CartographerApplication;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class AppServicesFactory implements Provider {
  public final AppModule module;

  public final Provider<CartographerApplication> appProvider;

  @Override
  public Object get() {
    AppModule module = this.module;
    CartographerApplication app = (CartographerApplication)this.appProvider.get();
    // Both the module and the resolved application must be non-null; either null throws before
    // anything is built.
    if (module == null) {
      throw null;
    } else if (app == null) {
      Intrinsics.checkParameterIsNotNull(app, "app");
      throw null;
    } else {
      ApiFactory apiFactory = new ApiFactory((Application)app);
      Context context = app.getApplicationContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "app.applicationContext");
      PreferenceStore preferenceStore = new PreferenceStore(context);
      Repository repository = new Repository(apiFactory, preferenceStore);
      // Enforces the Provides contract; the repository was just created with new, so this check
      // cannot fail.
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
      return repository;
    }
  }

  public AppServicesFactory(AppModule module, Provider<CartographerApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }
}
