package unnamed;

/**
 * A place found at a location: its address.
 */
public class PlaceResult {
    public final String address;

    public PlaceResult(String address) {
        this.address = address;
    }
}
