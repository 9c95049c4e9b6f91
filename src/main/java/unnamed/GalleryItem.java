package unnamed;

import java.util.List;

/** The entries of a gallery list. */
public class GalleryItem {
    public final List<PhotoEntry> entries;

    public GalleryItem(List<PhotoEntry> entries) {
        this.entries = entries;
    }
}
