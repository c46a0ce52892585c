/*
 * Holds the latest device Location as observable LiveData, which is null until a value is set.
 */
package app.viewmodel;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LocationViewModel extends ViewModel {
  public final MutableLiveData<Location> location = new MutableLiveData<>(null);
}
