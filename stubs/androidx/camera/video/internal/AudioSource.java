// Stand-in for CameraX (androidx.camera, not served): the audio input of a recording; its release completer is kept until the input is released.
package androidx.camera.video.internal;

import unnamed.CameraFutures;
import unnamed.FutureCompleter;
import unnamed.ObservableFuture;
import unnamed.SwitchDelegate;

public class AudioSource {
    public FutureCompleter releaseCompleter;

    /** Releases the audio input; the future completes once it is released. */
    public ObservableFuture release() {
        return CameraFutures.create(new SwitchDelegate(this, 6));
    }

    public static Object e(AudioSource self, FutureCompleter completer) {
        self.releaseCompleter = completer;
        return "AudioSource-release";
    }
}
