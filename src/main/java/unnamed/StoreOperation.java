package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Kind 0: deletes the events older than the cutoff and returns how many went. */
public final class StoreOperation implements StoreFunction {
    public final int kind;
    public final long cutoff;
    public final LocalEventStore store;

    public StoreOperation(int kind, long cutoff, LocalEventStore store) {
        this.kind = kind;
        this.cutoff = cutoff;
        this.store = store;
    }

    @Override
    public Object apply(Object db) {
        return ((SQLiteDatabase) db).delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
    }
}
