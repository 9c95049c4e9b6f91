package unnamed;

/**
 * Told by an audio sink of what happens while it plays.
 */
public interface AudioSinkListener {
    void onPositionDiscontinuity();

    void onModeChanged(boolean enabled);

    void onSinkError(Exception ex);

    void onPositionUpdate(long position);

    void onBufferEvent(long first, int count, long second);
}
