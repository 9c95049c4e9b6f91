package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * The thread factory of the single-thread executors that ProviderFactory makes.
 */
public final class ThreadFactoryProvider {
    public static final ThreadFactory factory = new NamedThreadFactory("ProviderFactory");
}
