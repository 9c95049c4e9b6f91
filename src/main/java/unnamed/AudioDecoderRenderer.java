package unnamed;

/**
 * An audio renderer that decodes into an audio sink; the sink's events go out through its event
 * dispatcher.
 */
public class AudioDecoderRenderer {
    private final AudioEventDispatcher eventDispatcher;
    /** Set when the sink reports a jump in position; the next position is taken as it comes. */
    public boolean allowPositionDiscontinuity;
    /** Hears the sink's events. */
    public final AudioSinkListener sinkListener = new ParcelAdapter(this);

    public AudioDecoderRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public static AudioEventDispatcher getEventDispatcher(AudioDecoderRenderer renderer) {
        return renderer.eventDispatcher;
    }

    public void onPositionDiscontinuity() {
        allowPositionDiscontinuity = true;
    }
}
