/*
 * Decodes a length-prefixed object from a parcel in two passes. createFromParcel first walks the
 * whole object and records where each field's value starts, by id. create then builds the type
 * that kind picks, and Reader seeks to each field by id. Because of this, fields can be read in
 * any order, whatever order they were written in. newArray gives the typed array for the same
 * kinds, and an unknown kind throws in both.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Reads back the safe parcels that ParcelWriter writes; kind picks the type, as the numbers that
 * the parcel classes give their CREATOR. A field that is absent reads as null, 0 or false.
 */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The object must open with this fixed header value; any other value means the parcel is
        // not at an object in this layout.
        int magic = parcel.readInt();
        if (magic != 20293) {
            throw new IllegalArgumentException("Expected object header, got " + Integer.toHexString(magic));
        }
        // size counts the bytes after the size word, so end is the offset just past the last
        // field.
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        HashMap<Integer, Integer> positions = new HashMap<>();
        // Each field is an id, a byte length and the value; only the value's start is kept, and
        // the value is skipped. For an id at offset 8, 16 is stored and the scan resumes at 16
        // plus the length. A repeated id keeps its last position.
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int length = parcel.readInt();
            positions.put(id, parcel.dataPosition());
            parcel.setDataPosition(parcel.dataPosition() + length);
        }
        // A length that jumps past end leaves the position beyond it, and that is rejected instead
        // of reading into whatever follows the object.
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Field overruns the object end " + end);
        }
        // Whether create returns or throws, the parcel is left just past this object, so the next
        // value can be read from there.
        try {
            return create(new Reader(parcel, positions));
        } finally {
            parcel.setDataPosition(end);
        }
    }

    /**
     * Arguments follow the constructor's parameter order, not field-id order, which works because
     * each read first seeks to its own field.
     */
    private Object create(Reader r) {
        Parcel in = r.in;
        switch (kind) {
            case 3:
                return new PointsParcelable(r.array(2, PointF[].class), r.readInt(3));
            case 10:
                return new ParcelableSessionData(r.readString(1), r.readString(2), r.readInt(3) != 0, r.readInt(4), r.readInt(5) != 0, r.readString(6), r.array(7, SessionEntry[].class), r.readString(11), (SessionExtras) r.parcelable(12));
            case 12:
                return new ParcelableTrackInfo(r.readLong(2), r.array(3, FormatInfo[].class), r.readInt(4), r.readInt(5) != 0);
            case 18:
                return new StatusResult(r.readInt(2), r.readString(3));
            case 19:
                return new ParcelableBundleResult(r.readInt(2), r.bundle(3));
            case 20:
                // An absent field gives null here, not an empty array.
                return new ParcelableBytes(r.at(1) ? in.createByteArray() : null);
            case 21:
                return new BarcodeData(r.readInt(2), r.readString(3), r.readString(4), r.readInt(5), r.array(6, Point[].class), (ContactInfoParcel) r.parcelable(7), (EmailParcel) r.parcelable(8), (PhoneParcel) r.parcelable(9), (SmsParcel) r.parcelable(10), (WifiParcel) r.parcelable(11), (GeoPointParcel) r.parcelable(12), (CalendarEventParcel) r.parcelable(13), (UrlBookmarkParcel) r.parcelable(14), (DriverLicenseParcel) r.parcelable(15), r.at(16) ? in.createByteArray() : null, r.readInt(17) != 0);
            case 22:
                return new AuthInfo(r.readInt(1), r.readString(2), r.readString(3));
            case 23:
                return new BundleParcelable(r.bundle(3), r.readString(2));
            case 28:
                return new ParcelableTypedValue(r.readString(2), r.readString(3), r.readInt(4));
            case 1:
                // The field holds a parcelable array, read with this class's loader and wrapped by
                // Arrays.asList as a fixed-size list.
                return new LocationSettingsRequest(r.at(1) ? Arrays.asList(in.readParcelableArray(getClass().getClassLoader())) : null, r.readInt(2) != 0, r.readInt(3) != 0);
            default:
                throw new IllegalStateException("No parcel type of kind " + kind);
        }
    }

    /**
     * Must cover the same kinds as create, so the array made here can hold what create returns for
     * that kind.
     */
    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new PointsParcelable[size];
            case 10:
                return new ParcelableSessionData[size];
            case 12:
                return new ParcelableTrackInfo[size];
            case 18:
                return new StatusResult[size];
            case 19:
                return new ParcelableBundleResult[size];
            case 20:
                return new ParcelableBytes[size];
            case 21:
                return new BarcodeData[size];
            case 22:
                return new AuthInfo[size];
            case 23:
                return new BundleParcelable[size];
            case 28:
                return new ParcelableTypedValue[size];
            case 1:
                return new LocationSettingsRequest[size];
            default:
                throw new IllegalStateException("No parcel type of kind " + kind);
        }
    }

    /** The fields of one object: where each value starts, by field id. */
    private static final class Reader {
        final Parcel in;
        final HashMap<Integer, Integer> fields;

        Reader(Parcel in, HashMap<Integer, Integer> fields) {
            this.in = in;
            this.fields = fields;
        }

        /** Moves to the field's value; false when the field was not written. */
        private boolean at(int id) {
            // A missing id returns false and leaves the parcel where it is, so each typed reader
            // returns its default without reading.
            Integer position = fields.get(id);
            if (position == null) {
                return false;
            }
            in.setDataPosition(position);
            return true;
        }

        private int readInt(int id) {
            return at(id) ? in.readInt() : 0;
        }

        private long readLong(int id) {
            return at(id) ? in.readLong() : 0L;
        }

        private String readString(int id) {
            return at(id) ? in.readString() : null;
        }

        private Bundle bundle(int id) {
            return at(id) ? in.readBundle(getClass().getClassLoader()) : null;
        }

        private Parcelable parcelable(int id) {
            return at(id) ? in.readParcelable(getClass().getClassLoader()) : null;
        }

        /**
         * readParcelableArray yields a Parcelable[]; Arrays.copyOf with the given class rebuilds
         * it as, for example, a PointF[], so constructors get their exact array type, and it
         * throws ArrayStoreException if an element is of another type.
         */
        private <T> T[] array(int id, Class<T[]> type) {
            if (!at(id)) {
                return null;
            }
            Parcelable[] items = in.readParcelableArray(getClass().getClassLoader());
            return items == null ? null : Arrays.copyOf(items, items.length, type);
        }
    }
}
