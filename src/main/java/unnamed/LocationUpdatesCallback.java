package unnamed;

import com.google.android.gms.location.LocationResult;

/** Receives the location results of a location-updates registration. */
public abstract class LocationUpdatesCallback {
    public abstract void onLocationResult(LocationResult result);
}
