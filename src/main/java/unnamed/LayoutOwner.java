package unnamed;

/** Owns a layout state. */
public class LayoutOwner {
    public Object state;
}
