// Stand-in for CameraX (androidx.camera, not served): runs an ImageProcessor and completes with its result or failure.
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;

import unnamed.FutureCompleter;

public class InternalImageProcessor {
    public final ImageProcessor processor;

    public InternalImageProcessor(ImageProcessor processor) {
        this.processor = processor;
    }

    public static Object b(ImageProcessor.Request request, InternalImageProcessor internal, FutureCompleter completer) {
        try {
            completer.set(internal.processor.process(request));
        } catch (Exception e) {
            completer.setException(e);
        }
        return "InternalImageProcessor#process " + request.hashCode();
    }
}
