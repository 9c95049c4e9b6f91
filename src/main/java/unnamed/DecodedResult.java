package unnamed;

import java.util.ArrayList;

/**
 * What a QR decode gives: the corrected data bytes, the text, the raw byte segments (null when
 * none), the EC level's name and the structured-append sequence and parity (-1 when absent).
 */
public final class DecodedResult {
    public final byte[] rawBytes;
    public final String text;
    public final ArrayList byteSegments;
    public final String ecLevel;
    public final int structuredSequence;
    public final int structuredParity;

    public DecodedResult(byte[] rawBytes, String text, ArrayList byteSegments, String ecLevel, int structuredSequence, int structuredParity) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
        this.structuredSequence = structuredSequence;
        this.structuredParity = structuredParity;
    }
}
