package unnamed;

/**
 * A telemetry log request: the event payload and the header TaskRunner attaches before sending.
 */
public final class LogRequest {
    public final EventPayload payload;
    public EventHeader header;

    public LogRequest(EventPayload payload) {
        this.payload = payload;
    }
}
