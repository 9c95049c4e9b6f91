package unnamed;

import java.util.ArrayDeque;

import android.content.Context;

/**
 * A service connection with its saved state, used as a lock by those who share it.
 */
public class SyncLock {
    public final ServiceBinder binder;
    public final StateStore store;
    public final Context context;
    public final ArrayDeque<Object> queue = new ArrayDeque<>();

    public SyncLock(ServiceBinder binder, StateStore store, Context context) {
        this.binder = binder;
        this.store = store;
        this.context = context;
    }
}
