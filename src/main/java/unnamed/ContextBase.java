package unnamed;

import android.content.Context;

/**
 * A context-bound API entry with its options.
 */
public class ContextBase {
    public final Context context;
    public final ContextOptions options;

    public ContextBase(Context context, ContextOptions options) {
        this.context = context;
        this.options = options;
    }
}
