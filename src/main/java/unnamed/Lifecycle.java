package unnamed;

/**
 * Publishes events to the listeners it holds (ListenerRegistry.publish).
 */
public interface Lifecycle {
}
