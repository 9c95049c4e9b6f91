package unnamed;

/**
 * Value read before a binder call writes its arguments; the calls do not use it.
 */
public final class ParcelHelper {
    public static int marker;

    private ParcelHelper() {}
}
