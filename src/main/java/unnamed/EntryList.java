package unnamed;

import java.util.ArrayList;

import org.telegram.messenger.Utilities;

/** Entries expired after 30 s on the global queue. */
public class EntryList {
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
            Utilities.globalQueue.postRunnable(new TaskRunnable4(this, 18), 30000L);
        }
    }
}
