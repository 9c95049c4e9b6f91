package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The shapes shown on a map. */
public class ShapeCollection {
    public final List<MapShape> shapes = new ArrayList<>();
}
