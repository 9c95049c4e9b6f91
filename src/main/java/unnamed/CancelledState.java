package unnamed;

/** The value an InnerFuture holds once it has been cancelled. */
public final class CancelledState {
}
