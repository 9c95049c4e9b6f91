package unnamed;

import android.os.Looper;

/**
 * A location listener with the looper it is called on; location is its registration key, null
 * once released.
 */
public final class LocationHolder {
    public final Looper looper;
    public volatile LocationInfo location;

    public LocationHolder(Looper looper, Object listener, String type) {
        this.looper = looper;
        this.location = new LocationInfo(type, listener);
    }
}
