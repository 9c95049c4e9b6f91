package unnamed;

/** Encoder of the Android client info. */
public final class AndroidClientDataEncoder {
    public static final AndroidClientDataEncoder INSTANCE = new AndroidClientDataEncoder();
}
