/*
 * Parcelable pair of a string key and a Bundle. writeToParcel frames both inside one header block,
 * under field number 2 for the key and field number 3 for the bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends ParcelBase {
    public static final Parcelable.Creator CREATOR = new CreatorFactory(23);
    
    public final String key;
    public final Bundle bundle;
    
    public BundleParcelable(Bundle bundle, String key) {
        this.key = key;
        this.bundle = bundle;
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.key);
        ParcelWriter.writeBundle(parcel, 3, this.bundle);
        // endHeader takes the position that beginHeader returned, so the two calls must pair
        // around the field writes.
        ParcelWriter.endHeader(parcel, header);
    }
}
