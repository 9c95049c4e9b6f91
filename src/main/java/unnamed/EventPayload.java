/*
 * Keeps an event's model details, fixed at construction, and a status set later.
 */
package unnamed;

public final class EventPayload {
    public final ModelDetails model;
    public EventStatus status;

    public EventPayload(ModelDetails model) {
        this.model = model;
    }
}
