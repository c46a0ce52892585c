/*
 * Binds the pick-up points map screen's layout to typed fields. Callers run bind on an inflated
 * root view, and getRoot returns that root to whoever displays it. The other fields let code reach
 * the map, the floating buttons and the two text labels without repeated lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartebex.cartographer.googlehybrid.local.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.osmdroid.views.MapView;

/**
 * Holds references to a map screen's views: the osmdroid MapView, the accept, create, delete,
 * exit and locate buttons, and the address and name texts. Each kept field is set once in the
 * constructor and never reassigned.
 */
public final class MapFragmentBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton acceptButton;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final FloatingActionButton createButton;

  @NonNull
  public final FloatingActionButton deleteButton;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final FloatingActionButton locateButton;

  @NonNull
  public final TextView nameText;

  /**
   * The osmdroid MapView found under the fragmentPickUpPointsOsmMap id.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Argument order must match the findViewById calls in bind. Several parameters share a type, so
   * a swapped pair would still compile.
   */
  public MapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton acceptButton, @NonNull TextView addressText,
      @NonNull FloatingActionButton createButton, @NonNull FloatingActionButton deleteButton,
      @NonNull ImageView exitButton, @NonNull TextView instructionText,
      @NonNull FloatingActionButton locateButton, @NonNull TextView nameText,
      @NonNull MapView mapView, @NonNull ImageView pinImage) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.addressText = addressText;
    this.createButton = createButton;
    this.deleteButton = deleteButton;
    this.exitButton = exitButton;
    this.locateButton = locateButton;
    this.nameText = nameText;
    this.mapView = mapView;
  }

  /** Finds the views of fragment_pick_up_points in the order of the constructor. */
  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or this cast throws ClassCastException. Every id below
    // must be present in that layout, because each findViewById result is passed on unchecked.
    return new MapFragmentBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.fragmentPickUpPointsAcceptFab),
        rootView.findViewById(R.id.fragmentPickUpPointsAddressTextView),
        rootView.findViewById(R.id.fragmentPickUpPointsCreateFab),
        rootView.findViewById(R.id.fragmentPickUpPointsDeleteFab),
        rootView.findViewById(R.id.fragmentPickUpPointsExitButton),
        rootView.findViewById(R.id.fragmentPickUpPointsInstructionTextView),
        rootView.findViewById(R.id.fragmentPickUpPointsLocationFab),
        rootView.findViewById(R.id.fragmentPickUpPointsNameTextView),
        rootView.findViewById(R.id.fragmentPickUpPointsOsmMap),
        rootView.findViewById(R.id.fragmentPickUpPointsPinView));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root layout, not any of the child views.
    return rootView;
  }
}
