package unnamed;

/**
 * The latitude range and longitude span of the points included so far; west is NaN until the
 * first point.
 */
public final class BoundsAccumulator {
    public double minLat = Double.POSITIVE_INFINITY;
    public double maxLat = Double.NEGATIVE_INFINITY;
    public double west = Double.NaN;
    public double east = Double.NaN;
}
