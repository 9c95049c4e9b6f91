package unnamed;

/**
 * The preview view's frame source: waitForNextFrame gives a future that completes when the view
 * shows its next camera frame (onFrameUpdate, called by the view when its surface updates).
 */
public class CameraStateSource {
    private FutureCompleter nextFrame;

    public ObservableFuture waitForNextFrame() {
        return CameraFutures.create(completer -> {
            synchronized (this) {
                nextFrame = completer;
            }
            return "waitForNextFrame";
        });
    }

    public void onFrameUpdate() {
        FutureCompleter completer;
        synchronized (this) {
            completer = nextFrame;
            nextFrame = null;
        }
        if (completer != null) {
            completer.set(null);
        }
    }
}
