// Stand-in for CameraX (androidx.camera, not served): supplies the fragment shader of a surface effect.
package androidx.camera.core.processing;

public interface ShaderProvider {
    String createFragmentShader(String samplerVarName, String fragCoordsVarName);
}
