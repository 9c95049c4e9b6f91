package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A drawing brush of the photo editor; the first one is the default.
 */
public final class Brush {
    public static final List<Brush> BRUSHES = Arrays.asList(new Brush(4), new Brush(12));

    public final float size;

    public Brush(float size) {
        this.size = size;
    }
}
