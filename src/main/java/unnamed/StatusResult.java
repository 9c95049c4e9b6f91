/*
 * Parcelable result pairing an integer status with a message string, written as one framed object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusResult extends ParcelBase {
    public static final Parcelable.Creator CREATOR = new CreatorFactory(18);
    public final int status;
    public final String message;

    public StatusResult(int status2, String str) {
        status = status2;
        message = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObject needs the position returned here. The fields in between are tagged 2 and 3.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, status);
        ParcelWriter.writeString(parcel, 3, message);
        ParcelWriter.finishObject(parcel, start);
    }
}
