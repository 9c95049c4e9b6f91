package unnamed;

/** Runs on the UI thread after a frame was swapped: lets the next frame post again. */
public final class SwapRunnable implements Runnable {
    public final TaskRunnable4 frame;
    public final int kind;

    public SwapRunnable(TaskRunnable4 frame, int kind) {
        this.frame = frame;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Renderer) frame.target).surface.scheduled = false;
    }
}
