package unnamed;

/** Encoder of the network connection info. */
public final class CodeEncoder {
    public static final CodeEncoder INSTANCE = new CodeEncoder();
}
