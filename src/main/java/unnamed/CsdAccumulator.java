package unnamed;

import java.util.Arrays;

/** Collects the header units of a video stream while {@link #isFilling} is set. */
public final class CsdAccumulator {
    public static final byte[] START_CODE = {0, 0, 1};

    public boolean isFilling;
    public int state;
    public int length;
    /** Offset in {@link #data} of the video object layer unit. */
    public int volStartPosition;
    public byte[] data = new byte[128];

    public void onData(int offset, int limit, byte[] newData) {
        if (!isFilling) {
            return;
        }
        int readLength = limit - offset;
        if (data.length < length + readLength) {
            data = Arrays.copyOf(data, (length + readLength) * 2);
        }
        System.arraycopy(newData, offset, data, length, readLength);
        length += readLength;
    }
}
