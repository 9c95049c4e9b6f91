// Stand-in for ExoPlayer's Flac extension (not served; its native decoder is left out): the FLAC extractor with its flags.
package com.google.android.exoplayer2.ext.flac;

import unnamed.ExtractorSource;
import unnamed.StreamExtractor;
import unnamed.TypedDelegate;

public final class FlacExtractor implements StreamExtractor {
    /** Gives the FLAC extractor for any stream. */
    public static final ExtractorSource FACTORY = new TypedDelegate(14);
    public final int flags;

    public FlacExtractor(int flags) {
        this.flags = flags;
    }

    public static StreamExtractor[] a() {
        return new StreamExtractor[]{new FlacExtractor(0)};
    }
}
