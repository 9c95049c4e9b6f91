package unnamed;

/** Encoder of the log-request batch. */
public final class SessionEncoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
}
