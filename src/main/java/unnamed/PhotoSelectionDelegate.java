package unnamed;

/**
 * What the photo picker tells its opener: caption edits, and done (sent or cancelled).
 */
public interface PhotoSelectionDelegate {
    void onCaptionChanged(CharSequence caption);

    boolean isEnabled();

    void onDone(int scheduleDate, boolean cancelled, boolean notify);

    void onOpen();

    void onClose();
}
