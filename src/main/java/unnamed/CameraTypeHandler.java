package unnamed;

/** Ties a camera type selector to the camera settings screen. */
public final class CameraTypeHandler implements CameraTypeListener {
    public final CameraSettingsActivity fragment;

    public CameraTypeHandler(CameraSettingsActivity fragment) {
        this.fragment = fragment;
    }
}
