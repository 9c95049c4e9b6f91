package unnamed;

/** The order in which the default extractors are tried. */
public final class ExtractorDefaults {
    public static final int[] DEFAULT_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};
}
