package unnamed;

/**
 * A controller that keeps a pending task in storage until its request is answered.
 */
public interface PendingTaskOwner extends AccountScoped {
}
