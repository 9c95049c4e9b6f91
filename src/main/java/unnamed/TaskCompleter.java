/*
 * Completes its Task at most once. setResult or setException marks the task complete and stores
 * the outcome under tk.lock. Only the first call goes on to dispatch the task to its scheduler;
 * later calls return with no effect.
 */
package unnamed;

public final class TaskCompleter {
    public final Task task = new Task();

    public final void setException(Exception e) {
        Task tk = task;
        synchronized (tk.lock) {
            // The check and the write share the lock, so two racing completions cannot both pass;
            // dispatch runs only after the lock is released.
            if (tk.complete) {
                return;
            }
            tk.complete = true;
            tk.exception = e;
        }
        ((Scheduler) tk.scheduler).dispatch(tk);
    }

    public final void setResult(Object obj) {
        Task tk = task;
        synchronized (tk.lock) {
            if (tk.complete) {
                return;
            }
            tk.complete = true;
            tk.result = obj;
        }
        ((Scheduler) tk.scheduler).dispatch(tk);
    }
}
