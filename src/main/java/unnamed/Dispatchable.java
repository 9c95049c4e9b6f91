package unnamed;

/** Called when a media source has a new timeline. */
public interface Dispatchable {
    void dispatch(EventSink source, AbstractTimeline timeline);
}
