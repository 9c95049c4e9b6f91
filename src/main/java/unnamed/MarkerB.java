package unnamed;

/** One log event as built. */
public final class MarkerB extends MarkerA {
}
