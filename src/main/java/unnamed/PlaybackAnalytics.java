package unnamed;

import android.util.SparseArray;

/** Collects player events for analytics listeners, with the time of each kind. */
public class PlaybackAnalytics {
    public final SparseArray eventTimes = new SparseArray();
}
