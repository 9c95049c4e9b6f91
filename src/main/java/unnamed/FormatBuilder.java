/*
 * Mutable values for building a format.
 */
package unnamed;

import java.util.List;

/** Values for a new {@link TrackFormat}. */
public final class FormatBuilder {
    public String id;
    public String sampleMimeType;
    public String codecs;
    /**
     * Width, height and accessibility channel start at -1, and the pixel ratio starts at 1.
     */
    public int width = -1;
    public int height = -1;
    public float pixelWidthHeightRatio = 1f;
    public List<byte[]> initializationData;
    public int accessibilityChannel = -1;
    public Object drmInitData;
}
