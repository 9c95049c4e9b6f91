package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The SQLite event store: events, their contexts and the counts of dropped events. */
public class LocalEventStore implements EventStoreApi, MetricsSource {
    public static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, timestamp_ms INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))",
    };
    public final SQLiteDatabase database;
    public final Object clock;
    public final EventStoreConfig config;

    public LocalEventStore(SQLiteDatabase database, WallClock clock, EventStoreConfig config) {
        this.database = database;
        this.clock = clock;
        this.config = config;
        for (String statement : SCHEMA) {
            database.execSQL(statement);
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the operation on the database in one transaction; an exception rolls it back. */
    public Object inTransaction(StoreFunction operation) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = operation.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Reads the cursor with the reader, then closes it. */
    public static Object readCursor(Cursor cursor, StoreFunction reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
