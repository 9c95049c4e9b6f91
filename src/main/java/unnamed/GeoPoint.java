/*
 * A mutable geographic point holding its latitude and longitude as doubles.
 */
package unnamed;

public class GeoPoint {
    public double latitude;
    public double longitude;
}
