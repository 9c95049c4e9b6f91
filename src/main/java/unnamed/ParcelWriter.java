package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes a safe parcel: a header (magic number, body size), then each field as its id, its size
 * and its value. A null value leaves its field out, so the reader sees it as absent. The begin and
 * finish calls go by several names; each pair does the same.
 */
public interface ParcelWriter {
    static int beginHeader(Parcel parcel, int magic) {
        parcel.writeInt(magic);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    static int beginObjectHeader(Parcel parcel, int magic) {
        return beginHeader(parcel, magic);
    }

    static int beginObject(Parcel parcel, int magic) {
        return beginHeader(parcel, magic);
    }

    /** Writes the size of the block that began at start into the int before it. */
    static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    static void endHeader(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    static void finishObject(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    static void finishObjectHeader(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    private static int beginField(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    static void writeInt(Parcel parcel, int id, int value) {
        int start = beginField(parcel, id);
        parcel.writeInt(value);
        finishHeader(parcel, start);
    }

    static void writeLong(Parcel parcel, int id, long value) {
        int start = beginField(parcel, id);
        parcel.writeLong(value);
        finishHeader(parcel, start);
    }

    static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeString(value);
            finishHeader(parcel, start);
        }
    }

    static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeByteArray(value);
            finishHeader(parcel, start);
        }
    }

    static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeBundle(value);
            finishHeader(parcel, start);
        }
    }

    /** Writes 1 and the value, or 0 for a null value, as a binder call's optional argument. */
    static void writeOptional(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeParcelable(value, flags);
            finishHeader(parcel, start);
        }
    }

    /** Elements are written with their class names, so the reader needs no creator. */
    static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeParcelableArray(value, flags);
            finishHeader(parcel, start);
        }
    }
}
