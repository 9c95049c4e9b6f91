package unnamed;

/**
 * Told when every request of one search was answered.
 */
public interface SearchResultCallback {
    void onSearchDone(ContactSearchManager manager);
}
