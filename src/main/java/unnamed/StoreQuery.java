/*
 * A database step listing each transport context that has at least one stored event, as backend
 * name and priority pairs. The join with events leaves out contexts with no events, and DISTINCT
 * keeps one entry per pair.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/** Kind 4: the transport contexts that have events waiting. */
public final class StoreQuery implements StoreFunction {
    public final int kind;

    public StoreQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object db) {
        ArrayList<UploadContext> contexts = new ArrayList<>();
        Cursor cursor = ((SQLiteDatabase) db).rawQuery("SELECT DISTINCT t.backend_name, t.priority FROM transport_contexts t JOIN events e ON e.context_id = t._id", new String[0]);
        try {
            while (cursor.moveToNext()) {
                contexts.add(new UploadContext(cursor.getString(0), cursor.getInt(1)));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return contexts;
    }
}
