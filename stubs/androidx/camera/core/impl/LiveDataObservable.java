// Stand-in for CameraX (androidx.camera, not served): an observable value; fetching completes at once with the current value.
package androidx.camera.core.impl;

import unnamed.FutureCompleter;

public class LiveDataObservable {
    public volatile Object value;

    public static Object completeFetch(LiveDataObservable self, FutureCompleter completer) {
        completer.set(self.value);
        return self + " [fetch]";
    }
}
