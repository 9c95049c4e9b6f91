// Stand-in for CameraX (androidx.camera, not served): the config of the executor a use case runs its background work on.
package androidx.camera.core.internal;

import androidx.camera.core.impl.Config;

import java.util.concurrent.Executor;

public interface ThreadConfig extends Config {
    Option<Executor> OPTION_BACKGROUND_EXECUTOR = Option.create("thread.backgroundExecutor");
}
