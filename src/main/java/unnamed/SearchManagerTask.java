/*
 * Storage task on the account's MessagesStorage. Mode 0 clears the recent hashtags; any other mode
 * loads them and then, on the UI thread, replaces the manager's hashtag map and recent list with
 * new collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A storage task of a search: 0 forgets the recent hashtags, 1 loads them into the search.
 */
public final class SearchManagerTask implements Runnable {
    public final ContactSearchManager manager;
    public final int mode;

    public SearchManagerTask(ContactSearchManager manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public void run() {
        MessagesStorage storage = MessagesStorage.getInstance(manager.currentAccount);
        if (mode == 0) {
            storage.clearRecentHashtags();
            return;
        }
        ArrayList<HashtagEntry> saved = storage.getRecentHashtags();
        // The manager's fields are replaced only on the UI thread. If a hashtag is duplicated, the
        // later entry wins in the map while the list keeps both.
        AndroidUtilities.runOnUIThread(() -> {
            HashMap<String, HashtagEntry> byTag = new HashMap<>();
            for (HashtagEntry entry : saved) {
                byTag.put(entry.hashtag, entry);
            }
            manager.hashtags = byTag;
            manager.recentHashtags = new ArrayList(saved);
        });
    }
}
