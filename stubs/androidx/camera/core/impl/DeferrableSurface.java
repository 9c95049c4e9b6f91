// Stand-in for CameraX (androidx.camera, not served): a surface handed out later; its termination completer is kept until it is closed.
package androidx.camera.core.impl;

import unnamed.FutureCompleter;

public class DeferrableSurface {
    public final Object lock = new Object();
    public FutureCompleter terminationCompleter;

    public static Object attachTerminationCompleter(DeferrableSurface self, FutureCompleter completer) {
        synchronized (self.lock) {
            self.terminationCompleter = completer;
        }
        return "DeferrableSurface-termination(" + self + ")";
    }
}
