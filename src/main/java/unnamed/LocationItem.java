package unnamed;

/** One row of a location list. */
public class LocationItem {
    public final PlaceResult place;

    public LocationItem(PlaceResult place) {
        this.place = place;
    }
}
