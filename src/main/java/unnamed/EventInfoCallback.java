package unnamed;

/** Marks an event as delivered when its callback runs. */
public final class EventInfoCallback implements EventCallback {
    public final EventInfo info;
    public final int kind;

    public EventInfoCallback(EventInfo info, int kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void onEvent() {
        info.delivered = true;
    }
}
