// Stand-in for CameraX (androidx.camera, not served): waits for the repeating capture request to start; its completer is kept until then.
package androidx.camera.camera2.internal.compat.workaround;

import unnamed.FutureCompleter;

public class WaitForRepeatingRequestStart {
    public FutureCompleter startStreamingCompleter;

    /** Keeps the completer that the start of streaming completes; returns the future's tag. */
    public static Object attachStartStreamingCompleter(WaitForRepeatingRequestStart self, FutureCompleter completer) {
        self.startStreamingCompleter = completer;
        return "WaitForRepeatingRequestStart[" + self + "]";
    }
}
