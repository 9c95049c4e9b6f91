package unnamed;

/**
 * Adapts a callback to a future: the resolver gets a completer, the caller gets the future. A
 * resolver that throws fails the future.
 */
public abstract class CameraFutures {

    public static ObservableFuture create(CompleterResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        FutureWrapper future = new FutureWrapper(completer);
        completer.future = future;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null && completer.future != null) {
                completer.tag = tag;
            }
        } catch (RuntimeException e) {
            future.delegate.setException(e);
        }
        return future;
    }
}
