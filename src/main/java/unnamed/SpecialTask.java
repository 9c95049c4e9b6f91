package unnamed;

/**
 * What ExecutorProvider kind 22 gives instead of an executor.
 */
public final class SpecialTask {
}
