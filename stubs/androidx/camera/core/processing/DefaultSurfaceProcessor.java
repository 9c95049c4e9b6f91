// Stand-in for CameraX (androidx.camera, not served): surface effect; no renderer, it keeps the shader it was set up with.
package androidx.camera.core.processing;

import unnamed.FutureCompleter;

public class DefaultSurfaceProcessor {
    public String shader;

    /** Sets the processor up with the provider's shader and completes when done. */
    public static Object b(DefaultSurfaceProcessor processor, ShaderProvider provider, FutureCompleter completer) {
        processor.shader = provider.createFragmentShader("sTexture", "vTextureCoord");
        completer.set(null);
        return "Init GlRenderer";
    }
}
