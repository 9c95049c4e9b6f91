package unnamed;

import java.util.ArrayList;

/** Entries expired after 30 s on the global queue. */
public class EntryList {
    public final ArrayList<Entry> entries = new ArrayList<>();
    public final ArrayList<Entry> pending = new ArrayList<>();
    public int count;
    public boolean scheduled;
}
