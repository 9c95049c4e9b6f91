package unnamed;

/**
 * Told when a search changed its results.
 */
public interface SearchAdapterDelegate {
    void onDataSetChanged(int type);
}
