package unnamed;

/**
 * What a BackgroundTask reports its result to.
 */
public interface CompletionListener {
}
