// Stand-in for CameraX (androidx.camera, not served): capture request options copied option by option from a Config.
package androidx.camera.camera2.interop;

import androidx.camera.core.impl.Config;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CaptureRequestOptions {
    public static final class Builder {
        public final Map<Config.Option, Object> options = new LinkedHashMap<>();

        /** Copies one option's value from the config into the builder; the search goes on. */
        public static boolean copyOption(Builder builder, Config config, Config.Option option) {
            builder.options.put(option, config.retrieveOption(option));
            return true;
        }
    }
}
