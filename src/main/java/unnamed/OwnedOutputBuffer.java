package unnamed;

import com.google.android.exoplayer2.decoder.SimpleDecoderOutputBuffer;

/** A decoder's output buffer that goes back to its owner when released. */
public class OwnedOutputBuffer extends SimpleDecoderOutputBuffer implements DecodedBuffer {
    public OwnedOutputBuffer(BufferOwner owner) {
        super(buffer -> owner.accept((DecodedBuffer) buffer));
    }
}
