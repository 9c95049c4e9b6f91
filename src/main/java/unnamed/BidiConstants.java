package unnamed;

/** The first-strong text-direction algorithm. */
public final class BidiConstants {
    public static final BidiType INSTANCE = new BidiType();
}
