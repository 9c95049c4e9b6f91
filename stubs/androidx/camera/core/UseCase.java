// Stand-in for CameraX (androidx.camera, not served): a use case bound to one camera, with the session config of its pipeline.
package androidx.camera.core;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;

public abstract class UseCase {
    private String cameraId;
    private SessionConfig sessionConfig;

    /** Binds the use case to a camera and builds its pipeline for the stream. */
    public final void bindToCamera(String cameraId, UseCaseConfig config, StreamSpec streamSpec) {
        this.cameraId = cameraId;
        sessionConfig = createPipeline(cameraId, config, streamSpec);
    }

    public final SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    /**
     * Rebuilds the pipeline after a session error; an error from a camera the use case is no
     * longer bound to is ignored.
     */
    protected final void resetPipeline(String cameraId, UseCaseConfig config, StreamSpec streamSpec) {
        if (!cameraId.equals(this.cameraId)) {
            return;
        }
        Logger.d("UseCase", "Rebuild pipeline of " + this + " on camera " + cameraId);
        sessionConfig = createPipeline(cameraId, config, streamSpec);
    }

    protected abstract SessionConfig createPipeline(String cameraId, UseCaseConfig config, StreamSpec streamSpec);
}
