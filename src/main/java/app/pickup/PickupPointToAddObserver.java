/*
 * Turns each change of the pending pickup point into map and dialog work. A null value removes the
 * temporary marker. A point with an empty name opens a non-cancelable dialog asking for a name,
 * whose buttons write the result back through NameSubmitListener or NameCancelListener. A named
 * point without an address id is drawn as a green marker and the action buttons are shown. The
 * action buttons are hidden at the start of every change, so they stay visible only in that last
 * case.
 */
package app.pickup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.Observer;

import com.gartebex.cartographer.googlehybrid.local.R;
import com.gartebex.cartographer.models.ui.GpsPosition;
import com.gartebex.cartographer.models.ui.PickupPointToAddModel;
import com.gartebex.cartographer.ui.pickUpPoints.PickUpPointsFragment;

import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import app.databinding.SimpleFormBinding;
import app.pickup.dialog.NameCancelListener;
import app.pickup.dialog.NameSubmitListener;
import app.pickup.dialog.PickupNameDialogState;

public final class PickupPointToAddObserver implements Observer<PickupPointToAddModel> {
    public final PickUpPointsFragment fragment;

    public PickupPointToAddObserver(PickUpPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PickupPointToAddModel pp) {
        PickUpPointsFragment.setActionButtonsVisible(fragment, false);

        if (pp != null) {
            // An empty name always takes the dialog path, even if an address id is set; after
            // submit, the same value comes back here with its name filled in.
            if (pp.name.length() == 0) {
                PickupPointsViewModel pickUpVm = fragment.pickUpViewModel;
                if (pickUpVm != null) {
                    // Name of pickup point isn't defined. Ask user to enter name
                    Context context = fragment.requireContext();
                    PickupNameDialogState state = new PickupNameDialogState(context, pickUpVm);

                    Context dialogContext = state.context;
                    AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                    View view = LayoutInflater.from(state.context).inflate(R.layout.dialog_pickup_point_name_picker, null);
                    builder.setView(view);

                    AlertDialog dialog = builder.create();
                    // Blocking outside dismissal keeps the dialog open until one of its two
                    // buttons sets the live data again.
                    dialog.setCancelable(false);
                    dialog.show();

                    // missingId is moved forward before each lookup, so if a view is missing the
                    // thrown message names the first absent id; for example, a missing submit
                    // button reports the submit button's id.
                    int missingId = R.id.dialogPickupPointNamePickerCancelButton;
                    Button cancelButton = (Button) view.findViewById(R.id.dialogPickupPointNamePickerCancelButton);
                    if (cancelButton != null) {
                        missingId = R.id.dialogPickupPointNamePickerSubmitButton;
                        Button submitButton = (Button) view.findViewById(R.id.dialogPickupPointNamePickerSubmitButton);
                        if (submitButton != null) {
                            missingId = R.id.dialogPickupPointNamePickerTitleEditText;
                            EditText titleEditText = (EditText) view.findViewById(R.id.dialogPickupPointNamePickerTitleEditText);
                            if (titleEditText != null) {
                                missingId = R.id.dialogPickupPointNamePickerTitleTextView;
                                TextView titleTextView = (TextView) view.findViewById(R.id.dialogPickupPointNamePickerTitleTextView);
                                if (titleTextView != null) {
                                    SimpleFormBinding binding = new SimpleFormBinding((ConstraintLayout) view,
                                            cancelButton, submitButton, titleEditText, titleTextView);
                                    // Listener :: OnSubmitButtonClick
                                    binding.submitButton.setOnClickListener(new NameSubmitListener(binding, state, dialog));
                                    // Listener :: OnCancelButtonClick
                                    binding.cancelButton.setOnClickListener(new NameCancelListener(state, dialog));
                                    // Returning here skips the exception, which only a missing
                                    // view reaches.
                                    return;
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(missingId)));
                }
            } else if (pp.addressId == null) {
                GpsPosition position = pp.gpsPosition;
                // Without a map view no marker is drawn, but the action buttons are still shown
                // below.
                MapView map = fragment.binding == null ? null : fragment.binding.mapView;
                if (map != null) {
                    Marker marker = new Marker(map);
                    marker.setPosition(new GeoPoint(position.lat, position.lon, 0.0));
                    marker.setDraggable(false);

                    Context context = fragment.requireContext();

                    Drawable pickupPointMarker = ContextCompat.getDrawable(context, R.drawable.ic_pickup_point_green);
                    // Before API level 21 the drawable is wrapped and mutated so that it gets its
                    // own state rather than sharing it with other uses of the same resource.
                    if (Build.VERSION.SDK_INT < 21 && pickupPointMarker != null) {
                        pickupPointMarker = DrawableCompat.wrap(pickupPointMarker).mutate();
                    }
                    // noinspection ConstantConditions
                    Bitmap bitmap = pickupPointMarker == null
                            ? null
                            : Bitmap.createBitmap(
                            pickupPointMarker.getIntrinsicWidth(),
                            pickupPointMarker.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888
                    );
                    // The icon is rendered once into a bitmap at its intrinsic size, so the marker
                    // holds a plain bitmap rather than the drawable itself.
                    if (bitmap != null) {
                        Canvas canvas = new Canvas(bitmap);
                        pickupPointMarker.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        pickupPointMarker.draw(canvas);
                    }

                    marker.setIcon(new BitmapDrawable(fragment.getResources(), bitmap));

                    marker.setOnMarkerClickListener(SingleTapConsumer.instance);
                    // The anchor sits at half the icon width and 45 percent of its height, a
                    // little above the centre.
                    marker.setAnchor(0.5F, 0.45F);
                    map.getOverlays().add(marker);

                    // The marker is kept on the fragment so that the null branch below can remove
                    // exactly this overlay later.
                    fragment.pointToAddMarker = marker;
                    map.invalidate();
                }

                PickUpPointsFragment.setActionButtonsVisible(fragment, true);
            }
        } else {
            // Nothing is removed when no temporary marker exists; if the map view is gone, the
            // reference is kept.
            if (fragment.pointToAddMarker != null) {
                MapView map = fragment.binding == null ? null : fragment.binding.mapView;
                if (map != null) {
                    List<Overlay> overlays = map.getOverlays();
                    if (overlays != null) {
                        overlays.remove(fragment.pointToAddMarker);
                    }
                    fragment.pointToAddMarker = null;
                    map.invalidate();
                }
            }
        }
    }
}
