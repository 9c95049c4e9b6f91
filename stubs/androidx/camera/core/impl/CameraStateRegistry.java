package androidx.camera.core.impl;

/** Stand-in for CameraX's camera state registry (not served): only the listener the code calls. */
public final class CameraStateRegistry {
    /** Told that a camera can be opened again. */
    public interface OnOpenAvailableListener {
        void onOpenAvailable();
    }
}
