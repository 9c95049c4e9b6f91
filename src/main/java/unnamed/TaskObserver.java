package unnamed;

import java.util.function.Consumer;

/**
 * The screen's side of a loader: callback gets each result; delivered once one has come.
 */
public final class TaskObserver {
    public final Consumer<Object> callback;
    public boolean delivered;

    public TaskObserver(Consumer<Object> callback) {
        this.callback = callback;
    }
}
