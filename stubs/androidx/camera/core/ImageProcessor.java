// Stand-in for CameraX (androidx.camera, not served): an effect that turns one captured image into another.
package androidx.camera.core;

public interface ImageProcessor {
    Object process(Request request) throws Exception;

    /** The image handed to the processor. */
    class Request {
        public final Object image;

        public Request(Object image) {
            this.image = image;
        }
    }
}
