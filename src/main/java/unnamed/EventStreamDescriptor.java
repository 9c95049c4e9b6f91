package unnamed;

import java.util.List;

/** An adaptation set of a DASH period: its track type (2 is video) and its representations. */
public final class EventStreamDescriptor {
    public final int type;
    /** {@link Representation} elements. */
    public final List representations;

    public EventStreamDescriptor(int type, List representations) {
        this.type = type;
        this.representations = representations;
    }
}
