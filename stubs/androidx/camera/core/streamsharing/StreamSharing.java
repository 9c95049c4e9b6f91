// Stand-in for CameraX (androidx.camera, not served): a use case that shares one camera stream between several children.
package androidx.camera.core.streamsharing;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;

import unnamed.SessionErrorListener;

public final class StreamSharing extends UseCase {

    @Override
    protected SessionConfig createPipeline(String cameraId, UseCaseConfig config, StreamSpec streamSpec) {
        return new SessionConfig(new SessionErrorListener(this, cameraId, config, streamSpec, 0));
    }

    public static void onSessionError(StreamSharing streamSharing, String cameraId, UseCaseConfig config, StreamSpec streamSpec, SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        streamSharing.resetPipeline(cameraId, config, streamSpec);
    }
}
