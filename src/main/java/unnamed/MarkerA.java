package unnamed;

/** One log event. */
public class MarkerA {
}
