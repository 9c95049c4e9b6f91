package unnamed;

/** Output of one track of an extractor. */
public interface TrackOutput extends yn1 {
}
