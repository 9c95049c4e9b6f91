package unnamed;

import android.location.Location;

/**
 * Takes location updates, and the answers to the location requests it sends.
 */
public interface LocationConsumer extends ResponseReceiver {
    void updateLocation(Location location);
}
