// Stand-in for CameraX (androidx.camera, not served): an observable value; fetching completes at once with the current value.
package androidx.camera.core.impl;

import unnamed.CameraFutures;
import unnamed.FutureCompleter;
import unnamed.ObservableFuture;
import unnamed.SwitchDelegate;

public class LiveDataObservable {
    public volatile Object value;

    /** The current value, as a future. */
    public ObservableFuture fetchData() {
        return CameraFutures.create(new SwitchDelegate(this, 3));
    }

    public static Object d(LiveDataObservable self, FutureCompleter completer) {
        completer.set(self.value);
        return self + " [fetch]";
    }
}
