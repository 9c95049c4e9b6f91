package unnamed;

/** Keeps whether its image has been set. */
public class ImageStateView {
    public boolean imageSet;

    public static void handleImageSet(ImageStateView view, boolean set) {
        view.imageSet = set;
    }
}
