package unnamed;

/**
 * An image to load, by its file path.
 */
public class Item {
    public final String path;

    public Item(String path) {
        this.path = path;
    }
}
