/*
 * Mutable pair of float coordinates with public fields, both defaulting to zero.
 */
package unnamed;

public final class FloatPoint {
    public float x;
    public float y;
}
