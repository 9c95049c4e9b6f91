/*
 * Static helpers that read the background executor option from a CameraX ThreadConfig.
 */
package unnamed;

import androidx.camera.core.internal.ThreadConfig;

import java.util.concurrent.Executor;

public abstract class ExecutorOptions
{
    public static Executor getBackgroundExecutor(final ThreadConfig threadConfig) {
        return threadConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR);
    }

    /**
     * Returns the given executor when the config lacks the option, where the one-argument lookup
     * above throws instead.
     */
    public static Executor withBackgroundExecutor(final ThreadConfig threadConfig, final Executor executor) {
        return threadConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, executor);
    }
}
