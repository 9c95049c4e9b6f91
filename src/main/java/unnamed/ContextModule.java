package unnamed;

import android.content.Context;

/**
 * Provides the application context.
 */
public final class ContextModule implements ParamsProvider {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
