package unnamed;

/**
 * Follows a running job: its start, each progress event and its stop.
 */
public interface ProgressListener {
    void onEvent(long value, int flags, long extra);

    void onStart();

    void onStop();
}
