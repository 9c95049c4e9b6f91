/*
 * Carries the arguments of a location-update registration. writeToParcel writes operation as field
 * 1, an empty field 6 when a callback is set, and tag as field 7; it writes no other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The older form of a location-update registration call (operation 1 add, 2 remove). */
public final class LegacyUpdateRequest implements Parcelable {
    public final int operation;
    public final Object request;
    public final Object listener;
    public final ClientRef client;
    public final Object pendingIntent;
    public final ResultListener callback;
    public final String tag;

    public LegacyUpdateRequest(int operation, Object request, Object listener, ClientRef client, Object pendingIntent, ResultListener callback, String tag) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.client = client;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Opens the object header and keeps its start offset, which finishObjectHeader needs to
        // close it.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, operation);
        if (callback != null) {
            // Field 6 is opened and closed at once, so it has no payload; it appears only when
            // callback is non-null.
            ParcelWriter.finishHeader(parcel, ParcelWriter.beginHeader(parcel, 6));
        }
        ParcelWriter.writeString(parcel, 7, tag);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
