// Stand-in for CameraX (androidx.camera, not served): a step of a FutureChain that returns a future of its own.
package androidx.camera.core.impl.utils.futures;

import unnamed.ObservableFuture;

public interface AsyncFunction {
    ObservableFuture apply(Object input) throws Exception;
}
