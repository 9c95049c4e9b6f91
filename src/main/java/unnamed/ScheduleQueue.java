package unnamed;

import java.util.ArrayList;

/** Entries expired after 30 s on the UI thread. */
public class ScheduleQueue {
    public final ArrayList<Entry> entries = new ArrayList<>();
    public final ArrayList<Entry> pending = new ArrayList<>();
    public int count;
    public boolean scheduled;

    /** Adds an entry; the first one schedules the expiry check. */
    public void add(Entry entry) {
        entries.add(entry);
        count++;
        if (!scheduled) {
            scheduled = true;
            AndroidUtilities.runOnUIThread(new TaskRunnable4(this, 17), 30000L);
        }
    }
}
