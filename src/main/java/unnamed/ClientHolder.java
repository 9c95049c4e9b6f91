package unnamed;

import android.os.Parcel;

/**
 * A location client with one listener; pending is true while an update is awaited. Built over a
 * QR symbol's module grid (bitMatrix), it reads the symbol's version and format information.
 */
public class ClientHolder {
    public final Object sender;
    public final Object locationHolder;
    public final Object bitMatrix;
    public boolean pending;
    public final LocationRequestHolder requestHolder = new LocationRequestHolder();

    public ClientHolder(ResultSender sender, LocationHolder locationHolder) {
        this.sender = sender;
        this.locationHolder = locationHolder;
        this.bitMatrix = null;
    }

    public ClientHolder(BitGrid bitMatrix) {
        this.sender = null;
        this.locationHolder = null;
        this.bitMatrix = bitMatrix;
    }

    /**
     * The version by the grid's size; from version 7 up it must agree with one of the two copies of
     * the version information.
     */
    public QrVersion getVersion() throws DecodeFailure {
        BitGrid grid = (BitGrid) bitMatrix;
        int size = grid.size;
        QrVersion version = QrVersion.forDimension(size);
        if (version.number <= 6) {
            return version;
        }
        int topRight = 0;
        int bottomLeft = 0;
        for (int j = 5; j >= 0; j--) {
            for (int i = size - 9; i >= size - 11; i--) {
                topRight = (topRight << 1) | bit(grid, i, j);
                bottomLeft = (bottomLeft << 1) | bit(grid, j, i);
            }
        }
        for (int bits : new int[] {topRight, bottomLeft}) {
            QrVersion read = QrVersion.decodeVersionBits(bits);
            if (read == version) {
                return version;
            }
        }
        throw DecodeFailure.instance();
    }

    /**
     * Reads both copies of the 15-bit format information and takes the valid code nearest to
     * either, if it is at most 3 bits away.
     */
    public FormatInfo getFormatInfo() throws DecodeFailure {
        BitGrid grid = (BitGrid) bitMatrix;
        int first = 0;
        for (int x = 0; x < 6; x++) {
            first = (first << 1) | bit(grid, x, 8);
        }
        first = (first << 1) | bit(grid, 7, 8);
        first = (first << 1) | bit(grid, 8, 8);
        first = (first << 1) | bit(grid, 8, 7);
        for (int y = 5; y >= 0; y--) {
            first = (first << 1) | bit(grid, 8, y);
        }
        int size = grid.size;
        int second = 0;
        for (int y = size - 1; y >= size - 7; y--) {
            second = (second << 1) | bit(grid, 8, y);
        }
        for (int x = size - 8; x < size; x++) {
            second = (second << 1) | bit(grid, x, 8);
        }
        int best = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int data = 0; data < 32; data++) {
            int code = ((data << 10) | bchRemainder(data << 10)) ^ 0x5412;
            int distance = Math.min(Integer.bitCount(code ^ first), Integer.bitCount(code ^ second));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = data;
            }
        }
        if (bestDistance > 3) {
            throw DecodeFailure.instance();
        }
        QrFormat format = new QrFormat();
        format.ecLevel = EcLevel.forBits(best >> 3);
        format.maskIndex = best & 7;
        return format;
    }

    private static int bit(BitGrid grid, int x, int y) {
        return grid.get(x, y) ? 1 : 0;
    }

    private static int bchRemainder(int value) {
        while (Integer.SIZE - Integer.numberOfLeadingZeros(value) > 10) {
            value ^= 0x537 << (Integer.SIZE - Integer.numberOfLeadingZeros(value) - 11);
        }
        return value;
    }

    /** A QR symbol's format information: the EC level bits and the mask index. */
    private static final class QrFormat extends FormatInfo {
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(ecLevel.bits << 3 | maskIndex);
        }
    }

    public LocationRequestHolder getRequestHolder() {
        return requestHolder;
    }

    /** Stops awaiting updates. */
    public void disconnect() {
        pending = false;
    }
}
