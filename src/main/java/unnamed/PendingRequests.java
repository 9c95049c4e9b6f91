package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Requests in flight, by key; a finished one is forgotten under this object's monitor. */
public class PendingRequests {
    public final Map requests = new HashMap();

    /** The request in flight for key, else the one start begins; it is forgotten once it ends. */
    public synchronized Task getOrStart(String key, Supplier start) {
        Task task = (Task) requests.get(key);
        if (task == null) {
            task = (Task) start.get();
            requests.put(key, task);
            task.continueWithTask(new InlineExecutor(0), new TaskDispatcher(20, this, key));
        }
        return task;
    }
}
