package unnamed;

/**
 * An entry of a search's result list: the user it shows.
 */
public class SearchResultItem {
    public Object user;
}
