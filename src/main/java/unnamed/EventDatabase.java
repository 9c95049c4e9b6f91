package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Iterator;

/** The event store as its upload and metrics jobs use it: deleting events, counting dropped ones. */
public class EventDatabase extends LocalEventStore {
    public EventDatabase(SQLiteDatabase database, WallClock clock, EventStoreConfig config) {
        super(database, clock, config);
    }

    /** "(1, 2, 3)" for the ids 1, 2 and 3. */
    public static String toIdList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            list.append(((Number) it.next()).longValue());
            if (it.hasNext()) {
                list.append(", ");
            }
        }
        return list.append(')').toString();
    }

    /** Adds the record's count to its source and reason, starting a row when there is none. */
    public void recordDroppedEvents(DroppedEventRecord record) {
        String reason = String.valueOf(record.reason.ordinal());
        SQLiteStatement update = getDatabase().compileStatement("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, record.count);
        update.bindString(2, record.logSource);
        update.bindString(3, reason);
        if (update.executeUpdateDelete() == 0) {
            SQLiteStatement insert = getDatabase().compileStatement("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)");
            insert.bindString(1, record.logSource);
            insert.bindString(2, reason);
            insert.bindLong(3, record.count);
            insert.executeInsert();
        }
    }
}
