package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Tracks threads and polls until all of them have ended. */
public class ThreadWatcher {
    public static final Map<Thread, Boolean> threads = new ConcurrentHashMap<>();
    public static boolean running;
    public final Runnable runnable = new TaskRunnable4(this, 23);

    /** Tracks thread; polling starts with the first one and ends once all have ended. */
    public void add(Thread thread) {
        threads.put(thread, Boolean.TRUE);
        if (!running) {
            running = true;
            AndroidUtilities.runOnUIThread(runnable, 5000L);
        }
    }
}
