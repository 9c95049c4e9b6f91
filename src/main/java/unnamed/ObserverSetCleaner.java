/*
 * ScopedModel that, when cleared, shuts down every task it tracks. Each task is cancelled, its
 * observer is detached, the task's listener is checked to be this very entry and then
 * unregistered, and its state flags are reset. Finally the backing array is emptied.
 */
package unnamed;

import java.util.Objects;

public final class ObserverSetCleaner extends ScopedModel {

    static {
        // Runs once, when the class is loaded.
        new NativeLibLoader(2);
    }

    public final IndexedArray tasks = new IndexedArray();

    public boolean creating;

    public ObserverSetCleaner() {
        creating = false;
    }

    @Override
    public final void onCleared() {
        IndexedArray entries = tasks;
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            ObservedTask entry = (ObservedTask) entries.valueAt(i);
            BackgroundTask task = entry.task;
            task.cancel();
            task.abandoned = true;
            TaskObserver observer = entry.observer;
            if (observer != null) {
                entry.removeObserver(observer);
                // requireNonNull throws when an observer marked delivered has no callback.
                if (observer.delivered) {
                    Objects.requireNonNull(observer.callback);
                }
            }
            CompletionListener listener = task.listener;
            // These checks throw partway through the loop, which leaves every later entry not torn
            // down.
            if (listener == null) {
                throw new IllegalStateException("No listener register");
            }
            if (listener != entry) {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            }
            task.listener = null;
            task.reset = true;
            task.started = false;
            task.abandoned = false;
            task.contentChanged = false;
        }
        // Nulls the slots up to count so the array holds no task references, then resets the count
        // and the dirty flag.
        int count = entries.count;
        Object[] values = entries.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        entries.count = 0;
        entries.dirty = false;
    }
}
