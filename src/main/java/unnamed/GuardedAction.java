package unnamed;

/** Work that the event store runs inside one database transaction. */
public interface GuardedAction {
    Object executeUpdate();
}
