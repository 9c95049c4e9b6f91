/*
 * Session error listener that sends a camera session error to one of two static handlers, chosen
 * by kind. The use case, camera id, config and stream spec captured at construction are passed
 * along with the failing session config and the error.
 */
package unnamed;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.streamsharing.StreamSharing;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.impl.VideoCaptureConfig;

public final class SessionErrorListener implements SessionConfig.ErrorListener {
    public final UseCase useCase;
    public final UseCaseConfig useCaseConfig;
    public final StreamSpec streamSpec;
    /**
     * 0 selects the StreamSharing handler, and any other value the VideoCapture handler.
     */
    public final int kind;
    public final String cameraId;

    public SessionErrorListener(UseCase useCase, String cameraId, UseCaseConfig useCaseConfig, StreamSpec streamSpec, int kind) {
        this.kind = kind;
        this.useCase = useCase;
        this.cameraId = cameraId;
        this.useCaseConfig = useCaseConfig;
        this.streamSpec = streamSpec;
    }

    @Override
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        switch (this.kind) {
            case 0:
                // The casts depend on kind: if the use case or config is not of the type the
                // branch expects, a ClassCastException is thrown.
                StreamSharing.onSessionError((StreamSharing) this.useCase, this.cameraId, this.useCaseConfig, this.streamSpec, sessionConfig, sessionError);
                return;
            default:
                VideoCapture.onSessionError((VideoCapture) this.useCase, this.cameraId, (VideoCaptureConfig) this.useCaseConfig, this.streamSpec, sessionConfig, sessionError);
                return;
        }
    }
}
