/*
 * Reads one pending OpenGL ES error flag and logs it rather than throwing.
 */
package unnamed;

import android.opengl.GLES20;

public final class GlUtil {
    private GlUtil() {
    }

    public static void checkError() {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            DebugLog.write("GL error " + error);
        }
    }
}
