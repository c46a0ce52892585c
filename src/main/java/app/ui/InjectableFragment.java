package app.ui;

import android.content.Context;
import android.util.Log;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.viewmodel.MultiViewModelFactory;
import app.util.CoroutineUtils;

import g.a.c_2;
import g.a.d_2;

import i.n.b.h_2;

/**
 * Base class for fragments whose members are injected when they are attached.
 *
 * <p>The injector is looked up in the parent fragments, then in the host activity and
 * finally in the application.
 */
abstract public class InjectableFragment extends Fragment implements d_2 {

  @VisibleViewModelFactoryField
  public MultiViewModelFactory viewModelFactory;

  /** Injector for fragments nested in this one. */
  public c_2<Object> androidInjector;

  public InjectableFragment(@LayoutRes int layoutResId) {
    super(layoutResId);
  }

  @Override
  public g.a.a<Object> a() {
    // Throws if called before injection has set androidInjector.
    c_2<Object> androidInjector = this.androidInjector;
    if (androidInjector == null) {
      h_2.i("androidInjector");
      throw null;
    }
    return androidInjector;
  }

  /**
   * Called from onDestroyView after the superclass handles view destruction; subclasses clear
   * their view references here.
   */
  public abstract void releaseViews();

  public final MultiViewModelFactory getViewModelFactory() {
    // Throws if read before onAttach has injected the factory.
    MultiViewModelFactory viewModelFactory = this.viewModelFactory;
    if (viewModelFactory == null) {
      h_2.i("viewModelFactory");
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
      h_2.h("context");
      throw null;
    }
    CoroutineUtils.checkNotNull(this, "fragment");
    // Walks up the parent fragments to the first that holds an injector; with none, falls back to
    // the host activity, then its application, and throws if neither holds one.
    Fragment fragment = this;
    Object injectorHolder = fragment;
    do {
      fragment = fragment.getParentFragment();
      injectorHolder = fragment;
      if (injectorHolder == null) {
        FragmentActivity activity = getActivity();
        injectorHolder = activity;
        if (!(injectorHolder instanceof d_2)) {
          if (!(activity.getApplication() instanceof d_2)) {
            throw new IllegalArgumentException(String.format("No injector was found for %s",
                getClass().getCanonicalName()));
          }
          injectorHolder = activity.getApplication();
        }
        break;
      }
    } while (!(injectorHolder instanceof d_2));
    d_2 hasInjector = (d_2) injectorHolder;
    // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for that
    // tag.
    if (Log.isLoggable("dagger.android.support", 3)) {
      Log.d("dagger.android.support",
          String.format("An injector for %s was found in %s", getClass().getCanonicalName(),
              hasInjector.getClass().getCanonicalName()));
    }
    g.a.a<Object> injector = hasInjector.a();
    CoroutineUtils.checkNotNullWithFormat(injector, "%s.androidInjector() returned null", hasInjector.getClass());
    // Members are injected before super.onAttach, so they are set by the time later lifecycle
    // callbacks run.
    injector.a(this);
    super.onAttach(context);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    releaseViews();
  }
}
