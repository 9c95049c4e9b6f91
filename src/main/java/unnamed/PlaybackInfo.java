package unnamed;

/** A snapshot of the state of a {@link Player}. */
public final class PlaybackInfo {
}
