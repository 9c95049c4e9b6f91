package unnamed;

/** A shape drawn on a map; delegate is the ShapeDelegate of the maps service that draws it. */
public class MapShape {
    public final Object delegate;

    public MapShape(ShapeDelegate delegate) {
        this.delegate = delegate;
    }
}
