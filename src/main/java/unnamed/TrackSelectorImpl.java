package unnamed;

/** Picks tracks from the groups a renderer can play. */
public class TrackSelectorImpl {
    public static final FormatOrdering FORMAT_ORDERING = new FormatOrdering();
}
