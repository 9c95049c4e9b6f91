// Stand-in for CameraX (androidx.camera, not served): the config of one use case.
package androidx.camera.core.impl;

public interface UseCaseConfig extends ImageInputConfig {
}
