// Stand-in for CameraX (androidx.camera, not served): surface effect; no renderer, it keeps the shader it was set up with.
package androidx.camera.core.processing;

import unnamed.CameraFutures;
import unnamed.ForwardingCallback;
import unnamed.FutureCompleter;
import unnamed.ObservableFuture;

public class DefaultSurfaceProcessor {
    public String shader;

    /** Sets the processor up with the provider's shader; the future completes when done. */
    public ObservableFuture init(ShaderProvider provider) {
        return CameraFutures.create(new ForwardingCallback(0, this, provider));
    }

    /** Sets the processor up with the provider's shader and completes when done. */
    public static Object initGlRenderer(DefaultSurfaceProcessor processor, ShaderProvider provider, FutureCompleter completer) {
        processor.shader = provider.createFragmentShader("sTexture", "vTextureCoord");
        completer.set(null);
        return "Init GlRenderer";
    }
}
