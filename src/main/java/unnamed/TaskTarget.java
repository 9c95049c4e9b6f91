package unnamed;

/** What a TaskRunnable3 built with a task type runs its job on; the case casts it to its own type. */
public interface TaskTarget {
}
