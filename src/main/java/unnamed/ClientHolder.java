package unnamed;

/**
 * A location client with one listener; pending is true while an update is awaited.
 */
public class ClientHolder {
    public final Object sender;
    public final Object locationHolder;
    public boolean pending;
    public final LocationRequestHolder requestHolder = new LocationRequestHolder();

    public ClientHolder(ResultSender sender, LocationHolder locationHolder) {
        this.sender = sender;
        this.locationHolder = locationHolder;
    }

    public LocationRequestHolder getRequestHolder() {
        return requestHolder;
    }
}
