// Stand-in for CameraX (androidx.camera, not served): the camera's states, as its state observable reports them.
package androidx.camera.core.impl;

public interface CameraInternal {
    enum State {
        PENDING_OPEN,
        OPENING,
        OPEN,
        CLOSING,
        CLOSED,
        RELEASING,
        RELEASED
    }
}
