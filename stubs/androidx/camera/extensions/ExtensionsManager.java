// Stand-in for CameraX (androidx.camera, not served): camera extensions; its init completer is kept until the vendor library answers.
package androidx.camera.extensions;

import unnamed.FutureCompleter;

public class ExtensionsManager {
    public FutureCompleter initCompleter;

    public static Object attachInitCompleter(ExtensionsManager self, FutureCompleter completer) {
        self.initCompleter = completer;
        return "Initialize extensions";
    }
}
