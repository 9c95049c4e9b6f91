// Stand-in for CameraX (androidx.camera, not served): the cameras of the device; its deinit completer is kept until every camera is released.
package androidx.camera.core.impl;

import unnamed.CameraFutures;
import unnamed.FutureCompleter;
import unnamed.ObservableFuture;
import unnamed.SwitchDelegate;

public class CameraRepository {
    public final Object lock = new Object();
    public FutureCompleter deinitCompleter;

    /** Releases the cameras; the future completes once every camera is released. */
    public ObservableFuture deinit() {
        return CameraFutures.create(new SwitchDelegate(this, 1));
    }

    public static Object a(CameraRepository self, FutureCompleter completer) {
        synchronized (self.lock) {
            self.deinitCompleter = completer;
        }
        return "CameraRepository-deinit";
    }
}
