package unnamed;

import android.util.SparseArray;

/** The events of one round, with the time each happened. */
public final class PlaybackEvents {
    public final EventFlags flags;
    public final SparseArray eventTimes;

    public PlaybackEvents(EventFlags flags, SparseArray eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }
}
