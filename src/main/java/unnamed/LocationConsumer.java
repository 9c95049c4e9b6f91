package unnamed;

import android.location.Location;

/**
 * Receives the device location.
 */
public interface LocationConsumer {
    void updateLocation(Location location);
}
