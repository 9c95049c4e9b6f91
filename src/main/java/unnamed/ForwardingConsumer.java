/*
 * Binds a handler to one fixed argument. dispatch hands that argument, together with the event
 * sink and timeline it receives, to the handler.
 */
package unnamed;

public final class ForwardingConsumer implements Dispatchable {
    public final Handler target;
    public final Object argument;

    public ForwardingConsumer(Handler handler, Object argument) {
        this.target = handler;
        this.argument = argument;
    }

    @Override
    public final void dispatch(EventSink eventSink, AbstractTimeline abstractTimeline) {
        this.target.handle(this.argument, eventSink, abstractTimeline);
    }
}
