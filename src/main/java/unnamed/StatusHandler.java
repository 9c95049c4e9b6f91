package unnamed;

/** Turns a finished result into the task that carries it on. */
public interface StatusHandler {
    ResultTask extractTask(Object result);
}
