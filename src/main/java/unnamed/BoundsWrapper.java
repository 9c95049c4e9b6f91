/*
 * Holds one LatLngBounds reference, fixed when the wrapper is constructed.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;

public final class BoundsWrapper {
    public final LatLngBounds bounds;

    public BoundsWrapper(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
