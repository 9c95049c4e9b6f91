package unnamed;

/** Colour filter settings applied to a converted video. */
public class Filter {
}
