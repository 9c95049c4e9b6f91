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
    private Parcel in;
    private HashMap<Integer, Integer> fields;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public synchronized Object createFromParcel(Parcel parcel) {
        int magic = parcel.readInt();
        if (magic != 20293) {
            throw new IllegalArgumentException("Expected object header, got " + Integer.toHexString(magic));
        }
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        HashMap<Integer, Integer> positions = new HashMap<>();
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int length = parcel.readInt();
            positions.put(id, parcel.dataPosition());
            parcel.setDataPosition(parcel.dataPosition() + length);
        }
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Field overruns the object end " + end);
        }
        in = parcel;
        fields = positions;
        try {
            return create();
        } finally {
            in = null;
            fields = null;
            parcel.setDataPosition(end);
        }
    }

    private Object create() {
        switch (kind) {
            case 3:
                return new PointsParcelable(array(2, PointF[].class), readInt(3));
            case 10:
                return new ParcelableSessionData(readString(1), readString(2), readInt(3) != 0, readInt(4), readInt(5) != 0, readString(6), array(7, SessionEntry[].class), readString(11), (SessionExtras) parcelable(12));
            case 12:
                return new ParcelableTrackInfo(readLong(2), array(3, FormatInfo[].class), readInt(4), readInt(5) != 0);
            case 18:
                return new StatusResult(readInt(2), readString(3));
            case 19:
                return new ParcelableBundleResult(readInt(2), bundle(3));
            case 20:
                return new ParcelableBytes(at(1) ? in.createByteArray() : null);
            case 21:
                return new BarcodeData(readInt(2), readString(3), readString(4), readInt(5), array(6, Point[].class), (ContactInfoParcel) parcelable(7), (EmailParcel) parcelable(8), (PhoneParcel) parcelable(9), (SmsParcel) parcelable(10), (WifiParcel) parcelable(11), (GeoPointParcel) parcelable(12), (CalendarEventParcel) parcelable(13), (UrlBookmarkParcel) parcelable(14), (DriverLicenseParcel) parcelable(15), at(16) ? in.createByteArray() : null, readInt(17) != 0);
            case 22:
                return new AuthInfo(readInt(1), readString(2), readString(3));
            case 23:
                return new BundleParcelable(bundle(3), readString(2));
            case 28:
                return new ParcelableTypedValue(readString(2), readString(3), readInt(4));
            case 1:
                return new LocationSettingsRequest(at(1) ? Arrays.asList(in.readParcelableArray(getClass().getClassLoader())) : null, readInt(2) != 0, readInt(3) != 0);
            default:
                throw new IllegalStateException("No parcel type of kind " + kind);
        }
    }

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

    /** Moves to the field's value; false when the field was not written. */
    private boolean at(int id) {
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

    private <T> T[] array(int id, Class<T[]> type) {
        if (!at(id)) {
            return null;
        }
        Parcelable[] items = in.readParcelableArray(getClass().getClassLoader());
        return items == null ? null : Arrays.copyOf(items, items.length, type);
    }
}
