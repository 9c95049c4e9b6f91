/*
 * Holds one decoded barcode as immutable fields and serializes it through ParcelWriter. The
 * constructor stores every argument as given, including the cornerPoints and rawBytes arrays, so
 * later changes the caller makes to those arrays show up here. writeToParcel opens a header block,
 * writes each field under its own numbered slot from 2 to 17, then closes the block with the
 * handle that beginHeader returned.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

public final class BarcodeData extends ParcelBase {
    @RecentlyNonNull
    public static final Parcelable.Creator CREATOR = new CreatorFactory(21);
    public final int format;
    public final String rawValue;
    public final byte[] rawBytes;
    public final String displayValue;
    public final int valueFormat;
    public final Point[] cornerPoints;
    public final boolean valid;
    public final ContactInfoParcel contactInfo;
    public final EmailParcel email;
    public final PhoneParcel phone;
    public final SmsParcel sms;
    public final WifiParcel wifi;
    public final GeoPointParcel geoPoint;
    public final CalendarEventParcel calendarEvent;
    public final UrlBookmarkParcel urlBookmark;
    public final DriverLicenseParcel driverLicense;

    /**
     * The argument order differs from the slot order: rawBytes and valid come last here, but
     * rawBytes is written in slot 16 and valid in slot 17.
     */
    public BarcodeData(int format, String rawValue, String displayValue, int valueFormat, Point[] cornerPoints, ContactInfoParcel contactInfo, EmailParcel email, PhoneParcel phone, SmsParcel sms, WifiParcel wifi, GeoPointParcel geoPoint, CalendarEventParcel calendarEvent, UrlBookmarkParcel urlBookmark, DriverLicenseParcel driverLicense, byte[] rawBytes, boolean valid) {
        this.format = format;
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.displayValue = displayValue;
        this.valueFormat = valueFormat;
        this.cornerPoints = cornerPoints;
        this.valid = valid;
        this.contactInfo = contactInfo;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.wifi = wifi;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
        this.urlBookmark = urlBookmark;
        this.driverLicense = driverLicense;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned handle marks where the block starts, and finishHeader needs it to close the
        // block, so every field write must fall between these two calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.format);
        ParcelWriter.writeString(parcel, 3, this.rawValue);
        ParcelWriter.writeString(parcel, 4, this.displayValue);
        ParcelWriter.writeInt(parcel, 5, this.valueFormat);
        // Corner points go out as a typed array, so each Point is flattened with the same flags as
        // the enclosing parcel.
        ParcelWriter.writeTypedArray(parcel, 6, this.cornerPoints, flags);
        ParcelWriter.writeParcelable(parcel, 7, this.contactInfo, flags);
        ParcelWriter.writeParcelable(parcel, 8, this.email, flags);
        ParcelWriter.writeParcelable(parcel, 9, this.phone, flags);
        ParcelWriter.writeParcelable(parcel, 10, this.sms, flags);
        ParcelWriter.writeParcelable(parcel, 11, this.wifi, flags);
        ParcelWriter.writeParcelable(parcel, 12, this.geoPoint, flags);
        ParcelWriter.writeParcelable(parcel, 13, this.calendarEvent, flags);
        ParcelWriter.writeParcelable(parcel, 14, this.urlBookmark, flags);
        ParcelWriter.writeParcelable(parcel, 15, this.driverLicense, flags);
        ParcelWriter.writeByteArray(parcel, 16, this.rawBytes);
        ParcelWriter.writeBoolean(parcel, 17, this.valid);
        ParcelWriter.finishHeader(parcel, header);
    }
}
