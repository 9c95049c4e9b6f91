package unnamed;

import org.telegram.SQLite.SQLiteDatabase;
import org.telegram.messenger.Utilities;

/** The database of file paths, by id and by dialog. */
public class PathsCache {
    public final String fileName;
    public SQLiteDatabase database;

    public PathsCache(String fileName) {
        this.fileName = fileName;
    }

    public void ensureOpen() {
        if (database == null) {
            database = new SQLiteDatabase(fileName);
            database.executeFast("CREATE TABLE IF NOT EXISTS paths(document_id INTEGER, dc_id INTEGER, type INTEGER, path TEXT, PRIMARY KEY(document_id, dc_id, type))").stepThis().dispose();
            database.executeFast("CREATE TABLE IF NOT EXISTS paths_by_dialog_id(path TEXT PRIMARY KEY, dialog_id INTEGER)").stepThis().dispose();
        }
    }

    /** Forgets every stored path, on the global queue. */
    public void clear() {
        Utilities.globalQueue.postRunnable(new TaskRunnable2(this, 19));
    }
}
