package unnamed;

/** Marks where cue groups are kept. */
public final class CueGroupMarker {
}
