package unnamed;

import java.util.List;

/** A period of a DASH manifest: its id, start and adaptation sets. */
public final class Period {
    public final String id;
    public final long startUs;
    /** {@link EventStreamDescriptor} adaptation sets. */
    public final List adaptationSets;

    public Period(String id, long startUs, List adaptationSets) {
        this.id = id;
        this.startUs = startUs;
        this.adaptationSets = adaptationSets;
    }
}
