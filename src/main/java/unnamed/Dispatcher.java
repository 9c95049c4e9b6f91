package unnamed;

/**
 * Takes what is handed to it: the future of a scheduled task, which GuardedRunnable reports to,
 * or a dispatcher that hands each item on (LifecycleDispatcher). Implementations override
 * complete or dispatch; each default passes on to the other.
 */
public interface Dispatcher extends Listener {
    int initMarker = 0;

    default void dispatch(Object obj) {
        complete(obj);
    }

    @Override
    default boolean complete(Object result) {
        dispatch(result);
        return true;
    }

    @Override
    default void fail(Exception e) {
        dispatch(e);
    }
}
