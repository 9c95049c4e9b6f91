// Stand-in for CameraX (androidx.camera, not served): a use case's part of the camera's capture session; the camera reports session errors to
// its error listener.
package androidx.camera.core.impl;

import java.util.List;

public final class SessionConfig {
    private final ErrorListener errorListener;

    public SessionConfig(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public List<ErrorListener> getErrorListeners() {
        return List.of(errorListener);
    }

    public interface ErrorListener {
        void onError(SessionConfig sessionConfig, SessionError sessionError);
    }

    public enum SessionError {
        SESSION_ERROR_SURFACE_NEEDS_RESET,
        SESSION_ERROR_UNKNOWN
    }
}
