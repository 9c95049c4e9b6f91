package unnamed;

import java.util.Arrays;

/** Collects one unit of a given start code value, beginning with its 00 00 01 prefix. */
public final class NalTargetBuffer {
    public final int targetType;
    public byte[] nalData = new byte[128];
    public int nalLength;
    public boolean isFilling;
    public boolean isCompleted;

    public NalTargetBuffer(int targetType) {
        this.targetType = targetType;
        nalData[2] = 1;
    }

    public void reset() {
        isFilling = false;
        isCompleted = false;
    }

    public void startNalUnit(int type) {
        isFilling = type == targetType;
        if (isFilling) {
            // The prefix is already in place; the unit starts after it.
            nalLength = 3;
            isCompleted = false;
        }
    }

    public void appendToNalUnit(int offset, int limit, byte[] data) {
        if (!isFilling) {
            return;
        }
        int readLength = limit - offset;
        if (nalData.length < nalLength + readLength) {
            nalData = Arrays.copyOf(nalData, (nalLength + readLength) * 2);
        }
        System.arraycopy(data, offset, nalData, nalLength, readLength);
        nalLength += readLength;
    }

    /** Ends the unit, dropping the last {@code discardPadding} bytes; false if none was open. */
    public boolean endNalUnit(int discardPadding) {
        if (!isFilling) {
            return false;
        }
        nalLength -= discardPadding;
        isFilling = false;
        isCompleted = true;
        return true;
    }
}
