// Stand-in for ExoPlayer's Flac extension (not served; its native decoder is left out): the FLAC extractor with its flags.
package com.google.android.exoplayer2.ext.flac;

import unnamed.StreamExtractor;

public final class FlacExtractor implements StreamExtractor {
    public final int flags;

    public FlacExtractor(int flags) {
        this.flags = flags;
    }

    public static StreamExtractor[] createExtractors() {
        return new StreamExtractor[]{new FlacExtractor(0)};
    }
}
