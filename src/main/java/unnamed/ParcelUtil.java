package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An optional parcelable argument of a binder call: 0 for null, else 1 and the value.
 */
public final class ParcelUtil {
    private ParcelUtil() {}

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
