package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;

/** The app's holder of map bounds. */
public class BoundsHolder {
    public final LatLngBounds bounds;

    public BoundsHolder(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
