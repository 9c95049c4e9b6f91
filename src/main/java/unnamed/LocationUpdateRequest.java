/*
 * Holds the six values of a location-update request and flattens it into a Parcel so it can cross
 * a process boundary. writeToParcel writes the operation inside an object section that
 * ParcelWriter opens and then closes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Registers (operation 1) or removes (operation 2) a location-update registration. */
public final class LocationUpdateRequest implements Parcelable {
    public final int operation;
    public final Object request;
    public final ClientRef client;
    public final Object pendingIntent;
    public final Object callback;
    public final Object tag;

    public LocationUpdateRequest(int operation, Object request, ClientRef client, Object pendingIntent, Object callback, Object tag) {
        this.operation = operation;
        this.request = request;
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
        // beginObjectHeader returns the section's start position; finishObjectHeader needs that
        // position to close the section around the writes made between the two calls.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, operation);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
