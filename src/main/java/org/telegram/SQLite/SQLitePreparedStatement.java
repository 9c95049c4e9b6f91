/*
 * Compiles one SQL statement on the database's handle; callers bind values, run it with a step
 * method, clear bindings with requery to run it again, and close it with dispose.
 */
package org.telegram.SQLite;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement: bind the values (1-based), then step.
 */
public class SQLitePreparedStatement {
    private final SQLiteStatement statement;

    public SQLitePreparedStatement(SQLiteDatabase db, String sql) {
        statement = db.sqliteHandle.compileStatement(sql);
    }

    public void bindInteger(int index, int value) {
        statement.bindLong(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindByteArray(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    public void bindString(int index, String value) {
        // A null string is stored as empty text, not as SQL NULL.
        statement.bindString(index, value == null ? "" : value);
    }

    public long step() {
        // Returns the new row's id, or -1 when no row was inserted.
        return statement.executeInsert();
    }

    public SQLitePreparedStatement stepThis() {
        statement.execute();
        return this;
    }

    public void requery() {
        statement.clearBindings();
    }

    /** The statement handle that step(long) runs. */
    public long statementHandle;

    public int step(long handle) {
        // Returns how many rows the statement changed.
        return statement.executeUpdateDelete();
    }

    public void dispose() {
        statement.close();
    }
}
