/*
 * Subclasses receive a MultiViewModelFactory and their own dispatching injector when attached, and
 * expose that injector to nested fragments through androidInjector. Both fields stay null until
 * injection, so their getters throw when called before onAttach. Subclasses pass a layout to the
 * constructor and drop view references in releaseViews, which runs after the framework destroys
 * the view.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.viewmodel.MultiViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for fragments whose members are injected when they are attached.
 *
 * <p>The injector is looked up in the parent fragments, then in the host activity and
 * finally in the application.
 */
abstract public class InjectableFragment extends Fragment implements HasAndroidInjector {

  @VisibleViewModelFactoryField
  public MultiViewModelFactory viewModelFactory;

  /** Injector for fragments nested in this one. */
  public DispatchingAndroidInjector<Object> androidInjector;

  /**
   * The layout id goes to the androidx Fragment constructor, which inflates it in the default
   * onCreateView.
   */
  public InjectableFragment(@LayoutRes int layoutResId) {
    super(layoutResId);
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    DispatchingAndroidInjector<Object> androidInjector = this.androidInjector;
    // Throws UninitializedPropertyAccessException rather than returning null when the fragment was
    // never injected.
    if (androidInjector == null) {
      Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
      throw null;
    }
    return androidInjector;
  }

  public abstract void releaseViews();

  public final MultiViewModelFactory getViewModelFactory() {
    MultiViewModelFactory viewModelFactory = this.viewModelFactory;
    if (viewModelFactory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
      throw null;
    }
    return viewModelFactory;
  }

  /**
   * Injects members into this fragment before it's attached to its context.
   */
  @Override
  public void onAttach(Context context) {
    if (context == null) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      throw null;
    }
    Preconditions.checkNotNull(this, "fragment");
    Fragment fragment = this;
    Object injectorHolder = fragment;
    // Starts at the parent, never this fragment, and climbs until a fragment implements
    // HasAndroidInjector; a null parent ends the climb and switches to the activity or the
    // application. For example, a fragment placed directly in an activity that implements
    // HasAndroidInjector makes one pass, finds a null parent and uses the activity.
    do {
      fragment = fragment.getParentFragment();
      injectorHolder = fragment;
      if (injectorHolder == null) {
        FragmentActivity activity = getActivity();
        injectorHolder = activity;
        if (!(injectorHolder instanceof HasAndroidInjector)) {
          if (!(activity.getApplication() instanceof HasAndroidInjector)) {
            throw new IllegalArgumentException(String.format("No injector was found for %s",
                getClass().getCanonicalName()));
          }
          injectorHolder = activity.getApplication();
        }
        break;
      }
    } while (!(injectorHolder instanceof HasAndroidInjector));
    HasAndroidInjector hasInjector = (HasAndroidInjector) injectorHolder;
    // Level 3 is Log.DEBUG, so the message is formatted only when debug logging is enabled for
    // this tag.
    if (Log.isLoggable("dagger.android.support", 3)) {
      Log.d("dagger.android.support",
          String.format("An injector for %s was found in %s", getClass().getCanonicalName(),
              hasInjector.getClass().getCanonicalName()));
    }
    AndroidInjector<Object> injector = hasInjector.androidInjector();
    Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", hasInjector.getClass());
    // Injection comes before super.onAttach so the fields are already set when the base class does
    // its attach work.
    injector.inject(this);
    super.onAttach(context);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    releaseViews();
  }
}
