/*
 * Wraps one Android database file, opened or created at the given path in the constructor;
 * executeFast compiles statements against it and queryFinalized returns cursors over it.
 */
package org.telegram.SQLite;

import java.io.File;

/**
 * The app's database handle, over android.database.sqlite. Values go in as bound parameters.
 */
public class SQLiteDatabase {
    final android.database.sqlite.SQLiteDatabase sqliteHandle;

    public SQLiteDatabase(String fileName) {
        sqliteHandle = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(new File(fileName), null);
    }

    public SQLitePreparedStatement executeFast(String sql) {
        return new SQLitePreparedStatement(this, sql);
    }

    /** Runs a query; each argument binds one '?' in order. */
    public SQLiteCursor queryFinalized(String sql, Object... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // Each argument is bound as text through String.valueOf, so a null argument becomes
            // the string "null".
            values[i] = String.valueOf(args[i]);
        }
        return new SQLiteCursor(sqliteHandle.rawQuery(sql, values));
    }

    public void beginTransaction() {
        sqliteHandle.beginTransaction();
    }

    public void commitTransaction() {
        // Marking success before ending commits the work; ending without the mark would roll it
        // back.
        sqliteHandle.setTransactionSuccessful();
        sqliteHandle.endTransaction();
    }

    public void close() {
        sqliteHandle.close();
    }
}
