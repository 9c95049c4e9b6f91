package unnamed;

/**
 * Makes the executor that a component runs its work on.
 */
public interface ExecutorProvider {
    Object createExecutor();
}
