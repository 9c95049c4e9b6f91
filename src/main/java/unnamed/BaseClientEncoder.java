package unnamed;

/** Encoder of the client info of a log request. */
public final class BaseClientEncoder {
    public static final BaseClientEncoder INSTANCE = new BaseClientEncoder();
}
