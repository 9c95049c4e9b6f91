package unnamed;

import android.util.LongSparseArray;

/**
 * Whether the topics of a forum are loading (1) or not (0), by chat id.
 */
public class TopicsLoadState extends LongSparseArray<Integer> {
    public void setLoadState(int state, long chatId) {
        put(chatId, state);
    }

    public boolean isLoading(long chatId) {
        return get(chatId, 0) != 0;
    }
}
