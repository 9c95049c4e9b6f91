package unnamed;

/**
 * An action queued until its target is set.
 */
public interface PendingAction {
    void execute();
}
