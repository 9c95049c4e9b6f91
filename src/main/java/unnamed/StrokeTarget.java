package unnamed;

/** What an outline stroke is drawn around. */
public interface StrokeTarget {
}
