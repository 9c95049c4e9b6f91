/*
 * Parcelable wrapper for a byte array stored by reference. writeToParcel writes the array as field
 * 1 inside a header block, and CREATOR comes from CreatorFactory with argument 20.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBytes extends ParcelBase {
    public static final Parcelable.Creator CREATOR = new CreatorFactory(20);
    public final byte[] data;

    public ParcelableBytes(byte[] bytes) {
        data = bytes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginHeader is handed back to endHeader, so every field write must
        // sit between these two calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeByteArray(parcel, 1, data);
        ParcelWriter.endHeader(parcel, header);
    }
}
