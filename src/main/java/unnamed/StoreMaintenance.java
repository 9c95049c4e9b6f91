package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Kind 0: clears the counts of dropped events once they have been reported. */
public final class StoreMaintenance implements StoreFunction {
    public final LocalEventStore store;
    public final int kind;

    public StoreMaintenance(LocalEventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object db) {
        ((SQLiteDatabase) db).delete("log_event_dropped", null, null);
        return null;
    }
}
