package unnamed;

/** A map style as its JSON text. */
public final class MapStyleJson {
    public final String json;

    public MapStyleJson(String json) {
        this.json = json;
    }
}
