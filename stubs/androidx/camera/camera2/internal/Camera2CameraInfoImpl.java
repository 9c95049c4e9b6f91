// Stand-in for the camera device (CameraX camera-camera2 over a real camera; neither is here): a
// plain device with the output sizes it is given, which calls its session capture callbacks
// when completeCapture is called.
package androidx.camera.camera2.internal;

import android.util.Size;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInfoInternal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class Camera2CameraInfoImpl implements CameraInfoInternal {
    private final List<Size> outputSizes;
    private final LinkedHashMap<CameraCaptureCallback, Executor> captureCallbacks = new LinkedHashMap<>();

    public Camera2CameraInfoImpl(List<Size> outputSizes) {
        this.outputSizes = outputSizes;
    }

    @Override
    public List<Size> getSupportedResolutions(int format) {
        return outputSizes;
    }

    @Override
    public synchronized void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) {
        captureCallbacks.put(callback, executor);
    }

    @Override
    public synchronized void removeSessionCaptureCallback(CameraCaptureCallback callback) {
        captureCallbacks.remove(callback);
    }

    /** The device has completed a capture of the session. */
    public void completeCapture() {
        ArrayList<Map.Entry<CameraCaptureCallback, Executor>> callbacks;
        synchronized (this) {
            callbacks = new ArrayList<>(captureCallbacks.entrySet());
        }
        for (Map.Entry<CameraCaptureCallback, Executor> entry : callbacks) {
            CameraCaptureCallback callback = entry.getKey();
            entry.getValue().execute(callback::onCaptureCompleted);
        }
    }
}
