// Stand-in for CameraX (androidx.camera, not served): the config of a VideoCapture use case, holding its options.
package androidx.camera.video.impl;

import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.internal.ThreadConfig;

import java.util.HashMap;

public final class VideoCaptureConfig implements UseCaseConfig, ThreadConfig {
    private final HashMap<Option<?>, Object> options = new HashMap<>();

    /**
     * CameraX's VideoCaptureConfig is read-only over a fixed options bundle, while this stub is
     * filled in place by insertOption.
     */
    public <T> VideoCaptureConfig insertOption(Option<T> option, T value) {
        options.put(option, value);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T retrieveOption(Option<T> option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return (T) options.get(option);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T retrieveOption(Option<T> option, T valueIfMissing) {
        return options.containsKey(option) ? (T) options.get(option) : valueIfMissing;
    }
}
