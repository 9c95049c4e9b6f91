package unnamed;

/**
 * Notifies one registered listener.
 */
public interface ResultCallback2 {
    void dispatch(Object listener);
}
