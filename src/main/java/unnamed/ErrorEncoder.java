package unnamed;

/** Encoder of the Android client info. */
public final class ErrorEncoder {
    public static final ErrorEncoder INSTANCE = new ErrorEncoder();
}
