// Stand-in for CameraX (androidx.camera, not served): the cameras of the device; its deinit completer is kept until every camera is released.
package androidx.camera.core.impl;

import unnamed.FutureCompleter;

public class CameraRepository {
    public final Object lock = new Object();
    public FutureCompleter deinitCompleter;

    public static Object attachDeinitCompleter(CameraRepository self, FutureCompleter completer) {
        synchronized (self.lock) {
            self.deinitCompleter = completer;
        }
        return "CameraRepository-deinit";
    }
}
