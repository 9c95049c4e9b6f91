package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Wraps an executor that ProviderFactory.get (kind 4) made.
 */
public final class ExecutorHolder {
    public final ExecutorService executor;

    public ExecutorHolder(ExecutorService executor) {
        this.executor = executor;
    }
}
