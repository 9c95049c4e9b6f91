/*
 * Wraps one application context and returns the same object from getContext and, untyped, from the
 * ParamsProvider get.
 */
package unnamed;

import android.content.Context;

/**
 * Holds and provides the application context (value).
 */
public final class ContextModule implements ParamsProvider {
    public final Context value;

    public ContextModule(Context value) {
        this.value = value;
    }

    public Context getContext() {
        return value;
    }

    @Override
    public Object get() {
        return value;
    }
}
