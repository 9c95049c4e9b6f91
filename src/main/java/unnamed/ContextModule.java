package unnamed;

import android.content.Context;

/**
 * Holds the application context (value).
 */
public final class ContextModule {
    public final Context value;

    public ContextModule(Context value) {
        this.value = value;
    }
}
