package unnamed;

/**
 * A {@link SeekMap} for a constant bitrate stream.
 *
 * <p>This {@link SeekMap} implementation assumes that the stream is composed of a series of
 * fixed size frames, some of which may contain additional padding bytes.
 */
public class ConstantBitrateSeekMap implements SeekMap {

    private static final int LENGTH_UNSET = -1;
    /**
     * Long.MIN_VALUE + 1, marking an unknown duration.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final long BITS_PER_BYTE = 8L;
    private static final long MICROS_PER_SECOND = 1000000L;

    public final long firstFrameBytePosition;
    public final int bitrate;
    public final boolean isSeekable;
    public final int frameSize;

    public final long inputLength;
    public final long dataSize;
    public final long durationUs;

    /**
     * Creates an instance with the given input length and bitrate.
     *
     * <p>If the input length is unknown, the seek map is only considered {@link #isSeekable()
     * seekable} when {@code isSeekable} is set.
     *
     * @param bitrate The stream's average bitrate in bits per second.
     * @param frameSize The stream's size for each frame, in bytes, or -1 if unknown, in which case
     *     1 is used.
     * @param inputLength The length of the stream in bytes, or -1 if unknown.
     */
    public ConstantBitrateSeekMap(
            int bitrate, int frameSize, long inputLength, long firstFrameBytePosition, boolean isSeekable) {
        this.inputLength = inputLength;
        this.firstFrameBytePosition = firstFrameBytePosition;
        // An unknown frame size of -1 becomes 1, so offsets are then rounded only to whole bytes.
        this.frameSize = frameSize == LENGTH_UNSET ? 1 : frameSize;
        this.bitrate = bitrate;
        this.isSeekable = isSeekable;

        if (inputLength == LENGTH_UNSET) {
            dataSize = LENGTH_UNSET;
            durationUs = TIME_UNSET;
        } else {
            // Bytes after the first frame, e.g. inputLength 1_000_100 and first frame at 100 give
            // 1_000_000; at 128000 bps the duration is 62_500_000 us.
            dataSize = inputLength - firstFrameBytePosition;
            this.durationUs = computeTimeUs(inputLength);
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        if (dataSize == LENGTH_UNSET && !isSeekable) {
            // Input length and duration of the stream is unknown and we shouldn't assume.
            SeekPoint seekPoint =
                    new SeekPoint( /* timeUs= */0, firstFrameBytePosition);
            return new  SeekPoints(seekPoint, seekPoint);
        }

        // Bytes from the first frame up to timeUs, e.g. 128000 bps at 10_000_000 us gives 160_000.
        // The value is then rounded down to whole frames: with frameSize 417 it becomes 383 * 417
        // = 159_711.
        long bytesPerSecond = bitrate * timeUs / (BITS_PER_BYTE * MICROS_PER_SECOND);
        // Difference between the stream bitrate and time progression might make computed seek point
        // to be off of the real end of the input. So cap byte position with the last frame.
        long byteOffset = (bytesPerSecond / frameSize) * frameSize;
        if (dataSize != LENGTH_UNSET) {
            // Keeps the point on the last whole frame. With less than one frame of data this goes
            // negative, and the clamp below gives 0.
            byteOffset = Math.min(byteOffset, dataSize - frameSize);
        }
        // And the value of the seek method should be non negative.
        byteOffset = Math.max(byteOffset, 0);
        long seekPosition = firstFrameBytePosition + byteOffset;

        // Recomputed from the rounded position, so it can be earlier than timeUs.
        long seekTimeUs = computeTimeUs(seekPosition);
        SeekPoint seekPoint =
                new SeekPoint(/* timeUs= */ seekTimeUs, /* position= */ seekPosition);
        if (dataSize != LENGTH_UNSET && seekTimeUs < timeUs) {
            // The time progression being different between the stream and the playback isn't unusual
            // (padding or corrupted bytes...), so permits in this case to select this second frame to
            // ensure frame accurate seeking where possible.
            long secondFrameBytePosition = seekPosition + frameSize;
            // A second point is offered only if it starts inside the input.
            if (secondFrameBytePosition < inputLength) {
                return new SeekPoints(seekPoint,
                        new SeekPoint(
                                /* timeUs= */ computeTimeUs(secondFrameBytePosition),
                                /* position= */ secondFrameBytePosition));
            }
        }
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public boolean isSeekable() {
        // A known length is always seekable; otherwise only the flag decides.
        return dataSize != LENGTH_UNSET || isSeekable;
    }

    private long computeTimeUs(long position) {
        // Positions before the first frame map to 0. A zero bitrate throws ArithmeticException.
        return Math.max(0, position - firstFrameBytePosition) * BITS_PER_BYTE * MICROS_PER_SECOND / bitrate;
    }
}
