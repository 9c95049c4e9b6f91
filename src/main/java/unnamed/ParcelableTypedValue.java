/*
 * Parcelable holding a key, a value and an int type, written as a parcel object with three
 * numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTypedValue extends ParcelBase {
    public static final Parcelable.Creator CREATOR = new CreatorFactory(28);
    public final String key;
    public final String value;
    public final int type;

    public ParcelableTypedValue(String key, String value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.key);
        ParcelWriter.writeString(dest, 3, this.value);
        int i = this.type;
        // Only types 1, 2 and 3 are written as they are; any other type, such as 7, is written as
        // 0.
        ParcelWriter.writeInt(dest, 4, (i == 1 || i == 2 || i == 3) ? i : 0);
        ParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
