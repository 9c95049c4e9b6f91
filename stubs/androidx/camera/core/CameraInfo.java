// Stand-in for CameraX (androidx.camera, not served): a camera device's information (see CameraInfoInternal).
package androidx.camera.core;

public interface CameraInfo {
}
