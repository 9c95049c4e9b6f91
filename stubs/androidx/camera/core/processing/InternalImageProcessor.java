// Stand-in for CameraX (androidx.camera, not served): runs an ImageProcessor and completes with its result or failure.
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;

import unnamed.CameraFutures;
import unnamed.ForwardingCallback;
import unnamed.FutureCompleter;
import unnamed.ObservableFuture;

public class InternalImageProcessor {
    public final ImageProcessor processor;

    public InternalImageProcessor(ImageProcessor processor) {
        this.processor = processor;
    }

    /** Runs the processor on the request; the future takes its result or failure. */
    public ObservableFuture process(ImageProcessor.Request request) {
        return CameraFutures.create(new ForwardingCallback(1, this, request));
    }

    public static Object runProcessor(ImageProcessor.Request request, InternalImageProcessor internal, FutureCompleter completer) {
        try {
            completer.set(internal.processor.process(request));
        } catch (Exception e) {
            completer.setException(e);
        }
        return "InternalImageProcessor#process " + request.hashCode();
    }
}
