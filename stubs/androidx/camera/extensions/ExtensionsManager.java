// Stand-in for CameraX (androidx.camera, not served): camera extensions; its init completer is kept until the vendor library answers.
package androidx.camera.extensions;

import unnamed.CameraFutures;
import unnamed.FutureCompleter;
import unnamed.ObservableFuture;
import unnamed.SwitchDelegate;

public class ExtensionsManager {
    public FutureCompleter initCompleter;

    /** Starts the extensions; the future completes once the vendor library answers. */
    public ObservableFuture init() {
        return CameraFutures.create(new SwitchDelegate(this, 5));
    }

    public static Object b(ExtensionsManager self, FutureCompleter completer) {
        self.initCompleter = completer;
        return "Initialize extensions";
    }
}
