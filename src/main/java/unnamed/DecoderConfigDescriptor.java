/*
 * Holds the fields of a decoder configuration descriptor and renders them as text for debugging;
 * toString is its only behaviour.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public final class DecoderConfigDescriptor extends BaseDescriptor {
    public int objectTypeIndication;
    public long maxBitRate;
    public AudioSpecificInfo audioSpecificInfo;
    public int streamType;
    public long avgBitRate;
    public int bufferSizeDB;
    /**
     * Final and set at construction, so the null check in toString always sees a list.
     */
    public final ArrayList profileLevelIndicationDescriptors = new ArrayList();

    static {
        Logger.getLogger(DecoderConfigDescriptor.class.getName());
    }

    @Override
    public final String toString() {
        // upStream always prints 0 and decoderSpecificInfo null, and the dead-bytes entry comes
        // from an empty array. The profile list is wrapped in a one-element list, so it prints
        // inside an extra pair of brackets, for example [[a, b]].
        return "DecoderConfigDescriptor{objectTypeIndication=" + this.objectTypeIndication + ", streamType=" + this.streamType + ", upStream=" + 0 + ", bufferSizeDB=" + this.bufferSizeDB + ", maxBitRate=" + this.maxBitRate + ", avgBitRate=" + this.avgBitRate + ", decoderSpecificInfo=" + null + ", audioSpecificInfo=" + this.audioSpecificInfo + ", configDescriptorDeadBytes=" + ByteUtils.toHex(new byte[0], 0) + ", profileLevelIndicationDescriptors=" + (this.profileLevelIndicationDescriptors == null ? "null" : Arrays.asList(new List[]{this.profileLevelIndicationDescriptors}).toString()) + '}';
    }
}
