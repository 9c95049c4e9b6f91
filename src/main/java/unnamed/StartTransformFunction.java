package unnamed;

import java.util.function.Function;

/** Last step of the start chain: the preview is streaming. */
public final class StartTransformFunction implements Function {
    public final PreviewStreamStateObserver observer;

    public StartTransformFunction(PreviewStreamStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public Object apply(Object input) {
        observer.setState(PreviewStreamState.STREAMING);
        return null;
    }
}
