package org.telegram.SQLite;

import android.database.Cursor;

/**
 * The rows of a query, read one at a time with next().
 */
public class SQLiteCursor {
    private final Cursor cursor;

    SQLiteCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public boolean next() {
        return cursor.moveToNext();
    }

    public int intValue(int column) {
        return cursor.getInt(column);
    }

    public long longValue(int column) {
        return cursor.getLong(column);
    }

    public String stringValue(int column) {
        return cursor.getString(column);
    }

    /** The blob in column as a buffer to read from, or null when it is empty. */
    public org.telegram.tgnet.NativeByteBuffer byteBufferValue(int column) {
        byte[] data = cursor.isNull(column) ? null : cursor.getBlob(column);
        return data == null || data.length == 0 ? null : new org.telegram.tgnet.NativeByteBuffer(data);
    }

    public void dispose() {
        cursor.close();
    }
}
