/*
 * Wraps a linked GL program id to look up uniform locations and to load ARGB colors into vec4
 * uniforms.
 */
package unnamed;

import android.opengl.GLES20;

/** A linked GL program. */
public class ShaderProgram {
    public final int id;

    public ShaderProgram(int id) {
        this.id = id;
    }

    public int uniform(String name) {
        return GLES20.glGetUniformLocation(id, name);
    }

    /**
     * Applies to whichever program is current on the GL thread. Splits ARGB into RGBA floats from
     * 0 to 1; for example, 0xFF4FA9E4 gives alpha 255/255 = 1. The >>> shift keeps alpha positive.
     */
    public static void setColorUniform(int location, int color) {
        GLES20.glUniform4f(location, ((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f, (color & 0xFF) / 255f, (color >>> 24) / 255f);
    }
}
