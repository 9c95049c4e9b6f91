/*
 * Stores the RowData callback and an initially empty cache map; the Context argument is not kept.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ResourceHolder {
    public final RowData callback;
    public final HashMap cache = new HashMap();

    public ResourceHolder(Context context, RowData rowData) {
        this.callback = rowData;
    }
}
