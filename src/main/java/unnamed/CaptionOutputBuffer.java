package unnamed;

/** The output buffer of a caption decoder. */
public final class CaptionOutputBuffer extends TextOutputBuffer {
}
