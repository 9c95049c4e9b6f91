// Stand-in for CameraX (androidx.camera, not served): the audio input of a recording; its release completer is kept until the input is released.
package androidx.camera.video.internal;

import unnamed.FutureCompleter;

public class AudioSource {
    public FutureCompleter releaseCompleter;

    public static Object attachReleaseCompleter(AudioSource self, FutureCompleter completer) {
        self.releaseCompleter = completer;
        return "AudioSource-release";
    }
}
