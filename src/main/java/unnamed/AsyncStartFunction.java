package unnamed;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

/** After the first capture result, waits for the preview view to show a frame. */
public final class AsyncStartFunction implements AsyncFunction {
    public final PreviewStreamStateObserver observer;

    public AsyncStartFunction(PreviewStreamStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public ObservableFuture apply(Object input) {
        return observer.mCameraStateSource.waitForNextFrame();
    }
}
