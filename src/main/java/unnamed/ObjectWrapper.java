package unnamed;

/**
 * A list entry that wraps the object it shows.
 */
public class ObjectWrapper {
    public Object object;
}
