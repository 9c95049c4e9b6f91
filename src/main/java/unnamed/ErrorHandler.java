package unnamed;

public interface ErrorHandler {
    /** Told of an error; an implementation that has nothing to do with it keeps this default. */
    default void onError(Exception e) {
    }
}
