package unnamed;

import android.os.Parcelable;

/**
 * A request that is sent to a Play-services service in its parcel form.
 */
public interface ParcelableRequest extends Parcelable {
}
