/*
 * Routes each accepted payload to one of two static handlers on a sink, chosen by the kind fixed
 * at construction.
 */
package unnamed;

public final class DispatchConsumer implements Consumer2 {
    public final int kind;
    public final EventSink owner;

    public DispatchConsumer(EventSink sink, int k) {
        this.kind = k;
        this.owner = sink;
    }

    @Override
    public final void accept(Object payload) {
        int k = this.kind;
        EventSink sink = this.owner;
        // Kind 0 casts the payload to Integer; every other kind casts to EventData, so a payload
        // of the wrong type throws ClassCastException.
        switch (k) {
            case 0:
                EventSink.onIntegerEvent(sink, (Integer) payload);
                return;
            default:
                EventSink.onEvent(sink, (EventData) payload);
                return;
        }
    }
}
