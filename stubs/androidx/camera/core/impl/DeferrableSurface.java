// Stand-in for CameraX (androidx.camera, not served): a surface handed out later; its termination completer is kept until it is closed.
package androidx.camera.core.impl;

import unnamed.CameraFutures;
import unnamed.FutureCompleter;
import unnamed.ObservableFuture;
import unnamed.SwitchDelegate;

public class DeferrableSurface {
    public final Object lock = new Object();
    public FutureCompleter terminationCompleter;

    /** Completes once the surface is closed and no longer used. */
    public final ObservableFuture terminationFuture = CameraFutures.create(new SwitchDelegate(this, 2));

    public static Object b(DeferrableSurface self, FutureCompleter completer) {
        synchronized (self.lock) {
            self.terminationCompleter = completer;
        }
        return "DeferrableSurface-termination(" + self + ")";
    }
}
