package unnamed;

/**
 * Takes event listeners (ListenerRegistry.addListener).
 */
public interface ListenerHost {
}
