package unnamed;

import java.util.ArrayList;

/**
 * A photo with its sizes.
 */
public class MediaPhoto {
    public final ArrayList<MediaSize> sizes = new ArrayList<>();
}
