package unnamed;

import java.util.function.Consumer;

/**
 * Runs a search once typing pauses: each new query pushes the search back by the delay.
 */
public class PendingSearch {
    public final Consumer<String> search;
    public final long delay;
    public String query;
    private DispatchRunnable2 pending;

    public PendingSearch(Consumer<String> search, long delay) {
        this.search = search;
        this.delay = delay;
    }

    public void setQuery(String text) {
        query = text;
        if (pending != null) {
            AndroidUtilities.cancelRunOnUIThread(pending);
        }
        AndroidUtilities.runOnUIThread(pending = new DispatchRunnable2(this, 11), delay);
    }

    public static void runSearch(PendingSearch search) {
        search.pending = null;
        search.search.accept(search.query);
    }
}
