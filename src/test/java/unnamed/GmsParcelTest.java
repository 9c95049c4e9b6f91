/*
 * Writes Parcelable value classes to a Parcel and reads them back through their CREATOR, checking
 * that the fields survive. It also checks that each reader consumes exactly the bytes its writer
 * wrote. The cases cover bundles, result codes, bytes, status and auth records, typed values,
 * session and track data, points and barcode data.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsParcelTest {

    /**
     * Appends 77 as a marker after the object: if the creator reads too few or too many bytes, the
     * next readInt will not return 77. The finally block recycles the parcel even when an
     * assertion throws.
     */
    static Object roundTrip(Parcelable value, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.writeInt(77);
            // Rewinds to the start so the creator reads from the first byte written.
            parcel.setDataPosition(0);
            Object read = creator.createFromParcel(parcel);
            // The reader stops at the end of the object, so what follows is read next.
            assertEquals(77, parcel.readInt());
            return read;
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void bundleAndBundleResultReadBackEqual() {
        Bundle bundle = new Bundle();
        bundle.putString("token", "abc");
        BundleParcelable read = (BundleParcelable) roundTrip(new BundleParcelable(bundle, "key"), BundleParcelable.CREATOR);
        assertEquals("key", read.key);
        assertEquals("abc", read.bundle.getString("token"));

        // A result code of -1 and null extras are expected to come back unchanged, with the null
        // kept as null.
        ParcelableBundleResult result = (ParcelableBundleResult) roundTrip(new ParcelableBundleResult(-1, null), ParcelableBundleResult.CREATOR);
        assertEquals(-1, result.resultCode);
        assertNull(result.extras);
    }

    @Test
    public void bytesStatusAndAuthInfoReadBackEqual() {
        assertArrayEquals(new byte[]{1, 2, 3}, ((ParcelableBytes) roundTrip(new ParcelableBytes(new byte[]{1, 2, 3}), ParcelableBytes.CREATOR)).data);
        StatusResult status = (StatusResult) roundTrip(new StatusResult(16, "cancelled"), StatusResult.CREATOR);
        assertEquals(16, status.status);
        assertEquals("cancelled", status.message);
        // The null third field is expected to read back as null, not as an empty value.
        AuthInfo info = (AuthInfo) roundTrip(new AuthInfo(3, "name", null), AuthInfo.CREATOR);
        assertEquals(3, info.number);
        assertEquals("name", info.text);
        assertNull(info.extra);
    }

    @Test
    public void typedValueOutsideOneToThreeIsWrittenAsZero() {
        // Type 2 lies inside the range 1 to 3 and is kept.
        ParcelableTypedValue read = (ParcelableTypedValue) roundTrip(new ParcelableTypedValue("k", "v", 2), ParcelableTypedValue.CREATOR);
        assertEquals("v", read.value);
        assertEquals(2, read.type);
        // Type 7 lies outside 1 to 3, so it is written, and read back, as 0.
        assertEquals(0, ((ParcelableTypedValue) roundTrip(new ParcelableTypedValue("k", "v", 7), ParcelableTypedValue.CREATOR)).type);
    }

    @Test
    public void sessionReadsBackEqualAndTrackWithoutIndexHasMinusOne() {
        ParcelableSessionData session = new ParcelableSessionData("a@b", "A", true, 4, false, "tok", null, "https://x", null);
        ParcelableSessionData read = (ParcelableSessionData) roundTrip(session, ParcelableSessionData.CREATOR);
        // Comparing with equals and hashCode makes the read-back fail if any field those methods
        // use differs.
        assertEquals(session, read);
        assertEquals(session.hashCode(), read.hashCode());

        ParcelableTrackInfo track = (ParcelableTrackInfo) roundTrip(new ParcelableTrackInfo(5_000_000L, new FormatInfo[0], 9, false), ParcelableTrackInfo.CREATOR);
        assertEquals(5_000_000L, track.timeUs);
        assertEquals(0, track.formats.length);
        // For this track the read-back index is expected to be -1, and the empty formats array
        // keeps its length of 0.
        assertEquals(-1, track.index);
    }

    @Test
    public void cornerPointsAndBarcodeReadBackEqual() {
        PointsParcelable points = (PointsParcelable) roundTrip(new PointsParcelable(new PointF[]{new PointF(1f, 2f), new PointF(3f, 4f)}, 1), PointsParcelable.CREATOR);
        // The points keep their array order, so the second point is still (3, 4).
        assertEquals(new PointF(3f, 4f), points.points[1]);
        assertEquals(1, points.mode);

        Point[] corners = {new Point(0, 0), new Point(10, 0), new Point(10, 10), new Point(0, 10)};
        // Most optional fields are null; after reading, the test checks the format, the raw value,
        // the value format, the four corners, the raw bytes and the final flag.
        BarcodeData barcode = new BarcodeData(256, "https://t.me/x", "t.me/x", 8, corners, null, null, null, null, null, null, null, null, null, new byte[]{104, 105}, true);
        BarcodeData read = (BarcodeData) roundTrip(barcode, BarcodeData.CREATOR);
        assertEquals(256, read.format);
        assertEquals("https://t.me/x", read.rawValue);
        assertEquals(8, read.valueFormat);
        assertArrayEquals(corners, read.cornerPoints);
        assertArrayEquals(new byte[]{104, 105}, read.rawBytes);
        assertTrue(read.valid);
    }
}
