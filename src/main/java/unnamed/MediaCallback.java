package unnamed;

/** Told of a message with media that is to be opened. */
public interface MediaCallback {
    void onMessageMedia(MessageContainer container);
}
