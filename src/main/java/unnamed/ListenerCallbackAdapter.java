package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

/** Hands the newest location of each result to a LocationUpdateListener; equal for one listener. */
public final class ListenerCallbackAdapter extends LocationUpdatesCallback {
    public final LocationUpdateListener listener;
    public final int kind;

    public ListenerCallbackAdapter(LocationUpdateListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        if (location != null) {
            listener.onLocationChanged(location);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListenerCallbackAdapter && ((ListenerCallbackAdapter) o).listener == listener;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener);
    }
}
