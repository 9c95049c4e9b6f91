package unnamed;

/** Style options of a map. */
public final class MapStyle {
    public final MapStyleJson style;

    public MapStyle(MapStyleJson style) {
        this.style = style;
    }
}
