package unnamed;

import android.location.Location;

/** Told each new location. */
public interface LocationUpdateListener {
    void onLocationChanged(Location location);
}
