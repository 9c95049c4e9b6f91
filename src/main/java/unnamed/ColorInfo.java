/*
 * Holds one immutable set of video colour parameters: colour space, range, transfer and an
 * optional HDR static-info byte array. toBundle writes them into an Android Bundle under four
 * fixed keys. Equality and hashing cover all four values and compare the byte array by content,
 * and the hash is computed once and then cached.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

public final class ColorInfo implements BundleConvertible {
    /**
     * Zero means the hash is not computed yet. A hash whose real value is 0 is recomputed on every
     * call and gives the same result.
     */
    public int cachedHashCode;
    public final int colorRange;
    public final int colorSpace;
    public final int colorTransfer;
    /**
     * May be null; equals, hashCode and toString all handle that case.
     */
    public final byte[] hdrStaticInfo;
    public static final String keyColorSpace = MediaUtil.keyOf(0);
    public static final String keyColorRange = MediaUtil.keyOf(1);
    public static final String keyColorTransfer = MediaUtil.keyOf(2);
    public static final String keyHdrStaticInfo = MediaUtil.keyOf(3);
    public static final BundleCreator CREATOR = new BundleCreator(19);

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyColorSpace, this.colorSpace);
        bundle.putInt(keyColorRange, this.colorRange);
        bundle.putInt(keyColorTransfer, this.colorTransfer);
        bundle.putByteArray(keyHdrStaticInfo, this.hdrStaticInfo);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ColorInfo.class == obj.getClass()) {
            ColorInfo colorInfo = (ColorInfo) obj;
            // Arrays.equals treats two null arrays as equal and compares non-null arrays element
            // by element.
            if (this.colorSpace == colorInfo.colorSpace && this.colorRange == colorInfo.colorRange && this.colorTransfer == colorInfo.colorTransfer && Arrays.equals(this.hdrStaticInfo, colorInfo.hdrStaticInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.cachedHashCode == 0) {
            // This folds the values with a multiplier of 31, starting from 527. For example, with
            // space, range and transfer all 0 and null HDR data (Arrays.hashCode gives 0), the
            // result is ((527*31)*31)*31 = 15699857.
            this.cachedHashCode = ((((((this.colorSpace + 527) * 31) + this.colorRange) * 31) + this.colorTransfer) * 31) + Arrays.hashCode(this.hdrStaticInfo);
        }
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        int space = this.colorSpace;
        int range = this.colorRange;
        int transfer = this.colorTransfer;
        boolean hasHdrInfo = this.hdrStaticInfo != null;
        StringBuilder sb = new StringBuilder("ColorInfo(");
        sb.append(space);
        sb.append(", ");
        sb.append(range);
        sb.append(", ");
        sb.append(transfer);
        sb.append(", ");
        // Only whether HDR data is present is printed, not its bytes.
        sb.append(hasHdrInfo);
        sb.append(")");
        return sb.toString();
    }
}
