package unnamed;

/** A decoder output buffer of subtitle text; cleared before it is reused. */
public class TextOutputBuffer implements DecodedBuffer {
    public long timeUs;
    public Object subtitle;

    public void clear() {
        timeUs = 0;
        subtitle = null;
    }
}
