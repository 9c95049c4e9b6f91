package unnamed;

import android.util.LongSparseArray;

import java.util.ArrayList;

/** Per dialog: the message ids kept for it, those pinned in channels, and when each was last requested. */
public class AppPrefs {
    public final LongSparseArray<ArrayList<Integer>> messageIds = new LongSparseArray<>();
    public final LongSparseArray<ArrayList<Integer>> pinnedIds = new LongSparseArray<>();
    public final LongSparseArray<Long> dialogTimes = new LongSparseArray<>();
    public final LongSparseArray<Long> pinnedTimes = new LongSparseArray<>();

    /** Records that the dialog was asked for now; onDone runs after, when given. */
    public void requestDialog(long dialogId, int type, long offset, Runnable onDone) {
        dialogTimes.put(dialogId, System.currentTimeMillis());
        if (onDone != null) {
            onDone.run();
        }
    }
}
