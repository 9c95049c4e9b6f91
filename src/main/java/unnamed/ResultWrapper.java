package unnamed;

/**
 * A search result that wraps the found object.
 */
public class ResultWrapper {
    public Object value;
}
