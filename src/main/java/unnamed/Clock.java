package unnamed;

/** A source of time for media clocks. */
public interface Clock {
}
