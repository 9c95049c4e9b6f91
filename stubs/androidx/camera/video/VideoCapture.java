// Stand-in for CameraX (androidx.camera, not served): the video recording use case.
package androidx.camera.video;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.video.impl.VideoCaptureConfig;

import unnamed.SessionErrorListener;

public final class VideoCapture extends UseCase {

    @Override
    protected SessionConfig createPipeline(String cameraId, UseCaseConfig config, StreamSpec streamSpec) {
        // Only an error listener is set here, while CameraX's VideoCapture also attaches its video
        // surface to the pipeline.
        return new SessionConfig(new SessionErrorListener(this, cameraId, (VideoCaptureConfig) config, streamSpec, 1));
    }

    public static void onSessionError(VideoCapture videoCapture, String cameraId, VideoCaptureConfig config, StreamSpec streamSpec, SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        videoCapture.resetPipeline(cameraId, config, streamSpec);
    }
}
