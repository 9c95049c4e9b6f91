package unnamed;

import java.util.List;

/**
 * The landmarks of one detected face.
 */
public final class Landmarks {
    public final List<Landmark> points;

    public Landmarks(List<Landmark> points) {
        this.points = points;
    }
}
