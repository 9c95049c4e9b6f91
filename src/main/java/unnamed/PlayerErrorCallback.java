package unnamed;

/**
 * Error callback of an embedded player; DispatchRunnable kind 1 shows its error code on outer.
 */
public final class PlayerErrorCallback {
    public final VideoPlayerLayout outer;

    public PlayerErrorCallback(VideoPlayerLayout layout) {
        outer = layout;
    }
}
