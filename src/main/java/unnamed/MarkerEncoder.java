package unnamed;

/** Encoder of one log event. */
public final class MarkerEncoder {
    public static final MarkerEncoder INSTANCE = new MarkerEncoder();
}
