/*
 * Singleton location callback that keeps the fused provider client and the current listener in
 * static fields, so both outlive any one activity, and forwards every location result to that
 * listener. refreshUpdates first removes this callback from any earlier client, then, only when
 * every permission in the array is granted, stores the new listener and requests high-accuracy
 * updates delivered on the main looper. When the permissions are missing, the old listener stays
 * set but receives nothing, because its updates were just removed.
 */
package app.client.core.map.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

/** Receives the device's location updates and hands each result to the current listener. */
public final class LocationUpdates extends LocationCallback {
    public static final LocationUpdates INSTANCE = new LocationUpdates();

    public static final String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static FusedLocationProviderClient client;

    public static Listener listener;

    public interface Listener {
        void onLocationResult(LocationResult locationResult);
    }

    private LocationUpdates() {
    }

    /**
     * Every permission in the array must be granted; the first one that is not returns false at
     * once.
     */
    public boolean hasPermissions(Context context) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint("MissingPermission")
    public void startUpdates(Activity activity, Listener updatesListener) {
        listener = updatesListener;
        client = LocationServices.getFusedLocationProviderClient(activity);
        // The second argument is the interval in milliseconds, so updates are asked for about
        // every 10 seconds.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build();
        // Registering this same instance lets removeLocationUpdates(this) in refreshUpdates cancel
        // exactly this registration.
        client.requestLocationUpdates(request, this, Looper.getMainLooper());
    }

    /** Restarts updates for the listener when the permissions are held. */
    public void refreshUpdates(Activity activity, Listener updatesListener) {
        // client stays null until the first start, so the first refresh has nothing to remove.
        if (client != null) {
            client.removeLocationUpdates(this);
        }
        if (hasPermissions(activity)) {
            startUpdates(activity, updatesListener);
        }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // The static is read once into a local, so a listener cleared between the check and the
        // call is not dereferenced as null.
        Listener current = listener;
        if (current != null) {
            current.onLocationResult(locationResult);
        }
    }
}
