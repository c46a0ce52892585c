/*
 * Holds the state behind the pickup-point map screen as LiveData and reacts to location and zoom
 * changes. Every location update records the time and launches a coroutine that loads pickup
 * points. Once a zoom level is known and the first load is over, an update also launches an
 * address lookup and may auto-select the nearest point within the pull distance. The three
 * exception handlers give each coroutine its own failure behaviour: plain logging for address
 * lookup and point loading, and a user-facing network error for adding points.
 */
package app.pickup;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.BuildConfig;
import app.client.core.util.CoroutineUtils;
import app.prefs.Repository;
import app.ui.SingleEvent;

import com.gartebex.cartographer.models.ui.ClientAddress;
import com.gartebex.cartographer.models.ui.GpsPosition;
import com.gartebex.cartographer.models.ui.PickupPointModel;
import com.gartebex.cartographer.models.ui.PickupPointToAddModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PickupPointsViewModel extends ViewModel {
    public Location currentLocation;
    public final CoroutineExceptionHandler addedHandler;
    /**
     * Set when an update auto-selects a point. The next update then skips selection and clears it,
     * as does any update at or below the zoom limit.
     */
    public boolean hasNearestPoint;
    public boolean isInitialized;
    /**
     * Starts true and is cleared by clearSelection or by the first location update that has a zoom
     * level; that update only refreshes the subtitle.
     */
    public boolean isFirstLoad;
    public final CoroutineExceptionHandler loggingHandler;
    public MutableLiveData<Long> lastUpdateTime;
    public final CoroutineExceptionHandler silentHandler;
    public final MutableLiveData<String> title = new MutableLiveData<>(null);
    public final MutableLiveData<String> subtitle = new MutableLiveData<>(null);
    public final MutableLiveData<ClientAddress> clientAddress = new MutableLiveData<>(null);
    public final MutableLiveData<PickupPointModel> selectedPoint = new MutableLiveData<>(null);
    public final MutableLiveData<List<PickupPointModel>> pickupPoints = new MutableLiveData<>(null);
    public final MutableLiveData<PickupPointToAddModel> pickupPointToAdd = new MutableLiveData<>(null);
    /**
     * Null until checkZoomLimit first runs, and while it is null a location update only loads
     * points.
     */
    public Double zoomLevel;
    public final MutableLiveData<Boolean> zoomLimitReached = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<SingleEvent<Integer>> messageEvent = new MutableLiveData<>();
    public final Repository repository;

    public PickupPointsViewModel(Repository repository) {
        this.repository = repository;
        this.lastUpdateTime = new MutableLiveData<>(0L);
        this.isFirstLoad = true;
        // All three handlers use the same CoroutineExceptionHandler key, so each launch carries
        // exactly one of them.
        this.silentHandler = new SilentErrorHandler(CoroutineExceptionHandler.Key);
        this.loggingHandler = new LoggingErrorHandler(CoroutineExceptionHandler.Key);
        this.addedHandler = new PickupAddedErrorHandler(CoroutineExceptionHandler.Key, this);
    }

    public final void clearSelection() {
        this.selectedPoint.setValue(null);
        this.isFirstLoad = false;
    }

    /**
     * Stores the zoom as a side effect. It returns true only when the zoom is strictly above the
     * limit: with a limit of 15.0, a zoom of 15.0 gives false and 15.5 gives true.
     */
    public final boolean checkZoomLimit(double newZoomLevel) {
        this.zoomLevel = Double.valueOf(newZoomLevel);
        Double limitZoomLevel = BuildConfig.limitZoomLevel;
        return newZoomLevel > limitZoomLevel.doubleValue();
    }

    public final void updateZoomLimitState(double zoom) {
        // Observers are notified only when the state flips; both calls return the same result for
        // the same zoom.
        if (!Intrinsics.areEqual(this.zoomLimitReached.getValue(), Boolean.valueOf(checkZoomLimit(zoom)))) {
            this.zoomLimitReached.setValue(checkZoomLimit(zoom));
        }
    }

    public final void onLocationChanged(Location newLocation) {
        this.currentLocation = newLocation;
        this.lastUpdateTime.setValue(Long.valueOf(System.currentTimeMillis()));
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), this.loggingHandler, null, new GetPickUpPointsCoroutine(this, newLocation), 2, null);
        Double d = this.zoomLevel;
        if (d != null) {
            double doubleValue = d.doubleValue();
            if (!this.isFirstLoad) {
                // The subtitle is blanked before the address lookup is launched.
                this.subtitle.setValue("");
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), this.silentHandler, null, new GetAddressCoroutine(this, newLocation), 2, null);
                if (!this.hasNearestPoint && checkZoomLimit(doubleValue)) {
                    Iterable<PickupPointModel> iterable = this.pickupPoints.getValue();
                    // Keyed by distance, so two points at exactly the same distance collide and
                    // the later one replaces the earlier.
                    HashMap<Float, PickupPointModel> hashMap = new HashMap<>();
                    if (iterable != null) {
                        for (PickupPointModel pickupPointModel : iterable) {
                            GpsPosition gpsPosition = pickupPointModel.position;
                            Location pointLocation = new Location("defaultMap");
                            pointLocation.setLatitude(gpsPosition.lat);
                            pointLocation.setLongitude(gpsPosition.lon);
                            float distanceTo = newLocation.distanceTo(pointLocation);
                            Integer markerPullDistance = BuildConfig.markerPullDistance;
                            // The bound is inclusive. With a pull distance of 50, a point at 50.0
                            // m is kept and one at 50.1 m is dropped.
                            if (Float.compare(distanceTo, (float) markerPullDistance.intValue()) <= 0) {
                                hashMap.put(Float.valueOf(distanceTo), pickupPointModel);
                            }
                        }
                    }
                    if (!hashMap.isEmpty()) {
                        Iterator<Float> it = hashMap.keySet().iterator();
                        Float nearestDistance = null;
                        // Smallest distance; a NaN distance is taken as the result
                        if (it.hasNext()) {
                            float min = it.next();
                            if (!Float.isNaN(min)) {
                                while (it.hasNext()) {
                                    float next = it.next();
                                    if (Float.isNaN(next)) {
                                        min = next;
                                        break;
                                    }
                                    if (min > next) {
                                        min = next;
                                    }
                                }
                            }
                            nearestDistance = min;
                        }
                        if (nearestDistance != null) {
                            // Selecting the point sets the flag, so the next update will not move
                            // the selection again.
                            PickupPointModel nearestPoint = hashMap.get(nearestDistance);
                            if (nearestPoint != null) {
                                this.hasNearestPoint = true;
                                this.selectedPoint.setValue(nearestPoint);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Reached when auto-selection is blocked by the flag or by a zoom at or below the
                // limit.
                this.hasNearestPoint = false;
                return;
            }
            // First-load path: the subtitle shows the selected point's name, or null when nothing
            // is selected, and no address lookup or auto-selection runs.
            MutableLiveData<String> subTitle = this.subtitle;
            PickupPointModel point = this.selectedPoint.getValue();
            if (point != null) {
                subTitle.setValue(point.name);
            } else {
                subTitle.setValue(null);
            }
            this.isFirstLoad = false;
        }
    }
}
