/*
 * Passes each accepted value to a static LocationScreen handler chosen by mode. Mode 0 casts the
 * value to PlaceResult for onPlaceFound, and any other mode casts it to Location for
 * onLocationChanged.
 */
package unnamed;

import android.location.Location;

public final class ConsumerAdapter implements ValueConsumer
{
    public final int mode;
    public final LocationScreen owner;

    public ConsumerAdapter(final LocationScreen owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(final Object value) {
        // A value of the wrong type for the mode throws ClassCastException.
        switch (this.mode) {
            default: {
                LocationScreen.onLocationChanged(this.owner, (Location)value);
                break;
            }
            case 0: {
                LocationScreen.onPlaceFound(this.owner, (PlaceResult)value);
                break;
            }
        }
    }
}
