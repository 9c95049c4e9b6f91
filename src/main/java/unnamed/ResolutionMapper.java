package unnamed;

import android.util.Size;

import androidx.camera.core.CameraInfo;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;

import java.util.Optional;
import java.util.function.Function;

/**
 * Maps a Quality to its resolution on this camera. An unsupported quality gives Size(0, 0), never
 * null.
 */
public final class ResolutionMapper implements Function
{
    public final CameraInfo cameraInfo;

    public ResolutionMapper(final CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final Object apply(final Object o) {
        final Quality quality = (Quality)o;
        return Optional.ofNullable(QualitySelector.getResolution(this.cameraInfo, quality)).orElse(new Size(0, 0));
    }
}
