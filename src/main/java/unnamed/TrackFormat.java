/*
 * Copies the fields of a FormatBuilder into final fields once, when the format is constructed.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Format of a media track. Values that are not known are -1 or null. */
public class TrackFormat {
    public final String id;
    public final String sampleMimeType;
    public final String codecs;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final List<byte[]> initializationData;
    public final int accessibilityChannel;
    public final Object drmInitData;

    public TrackFormat(FormatBuilder builder) {
        id = builder.id;
        sampleMimeType = builder.sampleMimeType;
        codecs = builder.codecs;
        width = builder.width;
        height = builder.height;
        pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        accessibilityChannel = builder.accessibilityChannel;
        drmInitData = builder.drmInitData;
        // A null builder list becomes an empty list, so readers can iterate initializationData
        // without a null check. A non-null list is kept as the same object, so later changes to
        // the builder's list show here.
        initializationData = builder.initializationData == null
                ? Collections.emptyList() : builder.initializationData;
    }
}
