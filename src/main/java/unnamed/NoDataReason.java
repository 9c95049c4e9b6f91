package unnamed;

/** The content needs DRM that is not supported here. */
public class NoDataReason extends Exception {
    public NoDataReason() {
        super("DRM is not supported");
    }
}
