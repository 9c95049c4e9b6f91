// Stand-in for the GL renderer thread: holds the EGL context that the frame task draws into.
package unnamed;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class Renderer {
    public volatile boolean running;
    public boolean drawn;
    public RenderSurface surface;
    public int width;
    public int height;
    public EGL10 egl;
    public EGLDisplay display;
    public EGLSurface eglSurface;
    public EGLContext context;

    public static void prepare(Renderer renderer) {
        if (renderer.egl != null) {
            renderer.egl.eglMakeCurrent(renderer.display, renderer.eglSurface, renderer.eglSurface, renderer.context);
        }
    }
}
