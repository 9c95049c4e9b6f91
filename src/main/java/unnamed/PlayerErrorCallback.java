package unnamed;

/**
 * Error callback of an embedded player: shows the error on its layout's thread.
 */
public final class PlayerErrorCallback {
    public final VideoPlayerLayout outer;

    public PlayerErrorCallback(VideoPlayerLayout layout) {
        outer = layout;
    }

    /** code is the player's error code (2, 5, 100, 101 or 150). */
    public void onError(int code) {
        outer.post(new DispatchRunnable(this, code, 1));
    }
}
