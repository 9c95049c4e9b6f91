package unnamed;

import java.util.ArrayDeque;

/** A caption decoder with its pool of output buffers that are free to be filled. */
public class CaptionDecoder {
    public final ArrayDeque<TextOutputBuffer> availableOutputBuffers = new ArrayDeque<>();

    /** Takes back a released output buffer: cleared, then free to be filled again. */
    public void releaseOutputBuffer(CaptionOutputBuffer buffer) {
        new SwitchDelegate(this, 26).accept(buffer);
    }
}
