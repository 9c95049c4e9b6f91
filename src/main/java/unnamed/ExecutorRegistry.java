/*
 * Collects executors so that one JVM shutdown hook can shut them all down when the process ends.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Executors that are shut down together when the process ends.
 */
public final class ExecutorRegistry {
    public static final List<ExecutorService> executors = new ArrayList<>();

    public static synchronized void registerForCleanup(ExecutorService executor) {
        // The list is empty only before the first registration, and it is never cleared, so
        // exactly one hook is installed.
        if (executors.isEmpty()) {
            Runtime.getRuntime().addShutdownHook(new Thread(ExecutorRegistry::shutdownAll));
        }
        executors.add(executor);
    }

    static synchronized void shutdownAll() {
        for (ExecutorService executor : executors) {
            // shutdown lets submitted tasks finish but takes no new ones.
            executor.shutdown();
        }
    }
}
