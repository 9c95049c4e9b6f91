/*
 * Forwards each LocationResult to the wrapped LocationConsumer by building a LocationDispatcher
 * around the result and an event around the consumer.
 */
package unnamed;

import com.google.android.gms.location.LocationResult;

/** Hands the newest location of each result to a LocationConsumer; equal for one consumer. */
public final class ListenerCallbackAdapter extends LocationUpdatesCallback {
    public final LocationConsumer listener;
    public final int kind;

    public ListenerCallbackAdapter(LocationConsumer listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        new LocationDispatcher(result, 2).dispatch(new LocationRequestEvent(0, new CallbackWrapper(listener, 0)));
    }

    @Override
    public boolean equals(Object o) {
        // Compares the consumer by reference and ignores kind, so adapters of different kinds for
        // one consumer still match.
        return o instanceof ListenerCallbackAdapter && ((ListenerCallbackAdapter) o).listener == listener;
    }

    @Override
    public int hashCode() {
        // An identity hash, consistent with the reference comparison in equals.
        return System.identityHashCode(listener);
    }
}
