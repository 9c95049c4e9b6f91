package unnamed;

/**
 * The future of a scheduled task, which GuardedRunnable reports to.
 */
public interface Dispatcher extends Listener {
    int initMarker = 0;
}
