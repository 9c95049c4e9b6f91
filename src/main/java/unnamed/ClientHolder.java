package unnamed;

/**
 * A location client with one listener; pending is true while an update is awaited.
 */
public class ClientHolder {
    public final Object sender;
    public final Object locationHolder;
    public boolean pending;

    public ClientHolder(ResultSender sender, LocationHolder locationHolder) {
        this.sender = sender;
        this.locationHolder = locationHolder;
    }
}
