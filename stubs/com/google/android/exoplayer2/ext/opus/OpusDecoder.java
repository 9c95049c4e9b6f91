// Stand-in for ExoPlayer's Opus extension (not served; its native decoder is left out): the decoder's pool of output buffers.
package com.google.android.exoplayer2.ext.opus;

import com.google.android.exoplayer2.decoder.SimpleDecoderOutputBuffer;

import java.util.ArrayDeque;

public final class OpusDecoder {
    public final ArrayDeque<SimpleDecoderOutputBuffer> availableOutputBuffers = new ArrayDeque<>();

    /** Takes back a released output buffer: cleared, then free to be filled again. */
    public static void releaseOutputBuffer(OpusDecoder decoder, SimpleDecoderOutputBuffer buffer) {
        buffer.clear();
        synchronized (decoder.availableOutputBuffers) {
            decoder.availableOutputBuffers.add(buffer);
        }
    }
}
