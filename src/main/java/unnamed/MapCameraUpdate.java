package unnamed;

/** A camera move to apply to a map. */
public final class MapCameraUpdate {
    public final CameraUpdateHandle handle;

    public MapCameraUpdate(CameraUpdateHandle handle) {
        this.handle = handle;
    }
}
