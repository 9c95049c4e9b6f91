package unnamed;

/** Work on the event store that runs as one unit; apply works on the value it is handed. */
public interface GuardedSection {
    Object execute();

    Object apply(Object input);
}
