package unnamed;

/** Flags of the messaging RPC bundles. */
public final class BundleFlags {
    public static final int FLAGS = 0;
}
