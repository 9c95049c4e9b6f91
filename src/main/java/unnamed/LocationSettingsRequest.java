/*
 * A Parcelable list of location requests with two flags, written as three numbered fields inside a
 * header; its CREATOR comes from CreatorFactory with argument 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The location requests whose settings the location service is asked to check.
 */
public final class LocationSettingsRequest extends ParcelBase {
    public static final Parcelable.Creator CREATOR = new CreatorFactory(1);
    public final List requests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public LocationSettingsRequest(List requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // A null list is written as a null array; otherwise every element must be Parcelable, or
        // toArray throws ArrayStoreException.
        ParcelWriter.writeTypedArray(parcel, 1, requests == null ? null : (Parcelable[]) requests.toArray(new Parcelable[0]), flags);
        ParcelWriter.writeBoolean(parcel, 2, alwaysShow);
        ParcelWriter.writeBoolean(parcel, 3, needBle);
        ParcelWriter.finishHeader(parcel, header);
    }
}
