package unnamed;

/** Handles a child media source timeline, given the id the child was added under. */
public interface Handler {
    void handle(Object id, EventSink source, AbstractTimeline timeline);
}
