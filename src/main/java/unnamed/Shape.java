package unnamed;

/**
 * The shape that the rotation overlay works on; the overlay only keeps it.
 */
public final class Shape {
}
