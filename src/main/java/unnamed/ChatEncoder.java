package unnamed;

/** Encoder of one log request. */
public final class ChatEncoder {
    public static final ChatEncoder INSTANCE = new ChatEncoder();
}
