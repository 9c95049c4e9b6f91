package unnamed;

/**
 * State of the unit that a video reader is cutting into a sample. A VOP (start code 182) is a key
 * frame when its coding type, the top two bits of the byte after the start code, is 0.
 */
public final class SampleWriter {
    public final TrackOutput output;
    public int startCodeValue = -1;
    public boolean readingSample;
    public boolean lookingForVopType;
    public boolean sampleIsKeyframe;
    public int vopBytesRead;
    public long sampleTimeUs;
    public long samplePosition;

    public SampleWriter(TrackOutput output) {
        this.output = output;
    }

    /** Bytes of the current unit, from its start code value byte on. */
    public void onData(int offset, int limit, byte[] data) {
        if (!lookingForVopType) {
            return;
        }
        int headerOffset = offset + 1 - vopBytesRead;
        if (headerOffset < limit) {
            sampleIsKeyframe = ((data[headerOffset] & 0xC0) >> 6) == 0;
            lookingForVopType = false;
        } else {
            vopBytesRead += limit - offset;
        }
    }
}
