/*
 * Holds one GL texture name, made on first request on the current GL context.
 */
package unnamed;

import android.opengl.GLES20;

/** A GL texture. */
public class Texture {
    private final int[] id = new int[1];

    public int getTextureId() {
        // Name 0 means none has been made yet.
        if (id[0] == 0) {
            GLES20.glGenTextures(1, id, 0);
        }
        return id[0];
    }
}
