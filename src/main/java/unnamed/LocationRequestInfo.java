/*
 * Holds the parameters of a last-location request and writes them to a Parcel as numbered fields.
 * writeToParcel opens an object header, writes the maximum age, granularity, bypass flag and
 * module id as fields 1 to 4, and closes the header with the start offset that opening returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A last-location request: maximum age, granularity, whether to bypass, and two optional parts. */
public final class LocationRequestInfo implements Parcelable {
    public final long maxUpdateAgeMillis;
    public final int granularity;
    public final boolean bypass;
    public final String moduleId;
    public final Object impersonation;

    public LocationRequestInfo(long maxUpdateAgeMillis, int granularity, boolean bypass, String moduleId, Object impersonation) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.granularity = granularity;
        this.bypass = bypass;
        this.moduleId = moduleId;
        this.impersonation = impersonation;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeLong(parcel, 1, maxUpdateAgeMillis);
        ParcelWriter.writeInt(parcel, 2, granularity);
        ParcelWriter.writeBoolean(parcel, 3, bypass);
        ParcelWriter.writeString(parcel, 4, moduleId);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
