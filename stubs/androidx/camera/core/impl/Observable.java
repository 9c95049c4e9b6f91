// Stand-in for CameraX (androidx.camera, not served): an observer of a value that a camera reports (such as its state).
package androidx.camera.core.impl;

public interface Observable {
    interface Observer {
        void onNewData(Object value);

        void onError(Throwable throwable);
    }
}
