package unnamed;

/** A place offered for picking. */
public class PlaceInfo {
    public final PlaceResult place;

    public PlaceInfo(PlaceResult place) {
        this.place = place;
    }
}
