package unnamed;

/** Encoder of one log event. */
public final class LogEventEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
}
