package unnamed;

/**
 * Receives the data of a TaskLoader.
 */
public interface LoadCompleteListener extends CompletionListener {
}
