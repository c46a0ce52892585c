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
 * Holds references to a map screen's views: the osmdroid MapView, zoom, locate and add buttons,
 * and title and status text. Each kept field is set once in the constructor and never reassigned.
 */
public final class MapFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FloatingActionButton zoomInButton;

  @NonNull
  public final FloatingActionButton zoomOutButton;

  @NonNull
  public final ImageView markerImage;

  @NonNull
  public final FloatingActionButton locateButton;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final MapView mapView;

  public MapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull TextView titleView,
      @NonNull FloatingActionButton zoomInButton, @NonNull FloatingActionButton zoomOutButton,
      @NonNull ImageView markerImage, @NonNull TextView optionalLayer,
      @NonNull FloatingActionButton locateButton, @NonNull TextView statusView,
      @NonNull MapView mapView, @NonNull ImageView layerImage) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.titleView = titleView;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.markerImage = markerImage;
    this.locateButton = locateButton;
    this.statusView = statusView;
    this.mapView = mapView;
  }

  /** Finds the views of fragment_pick_up_points in the order of the constructor. */
  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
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
    // Returns the ConstraintLayout passed as rootView, not the MapView.
    return rootView;
  }
}
