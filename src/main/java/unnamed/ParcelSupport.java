package unnamed;

/**
 * Read by the Maps setters before they write their parcel; it holds no flag of its own.
 */
public final class ParcelSupport {
    public static final int marker = 0;

    private ParcelSupport() {
    }
}
