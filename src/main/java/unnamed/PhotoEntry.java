package unnamed;

/** A photo of the viewer's list. */
public class PhotoEntry {
    public final String path;

    public PhotoEntry(String path) {
        this.path = path;
    }
}
