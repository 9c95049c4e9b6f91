package unnamed;

/**
 * Starts the work behind a future made by CameraFutures.create and completes it through the
 * completer later. The returned object tags the pending future in its toString.
 */
public interface CompleterResolver {
    Object attachCompleter(FutureCompleter completer);
}
