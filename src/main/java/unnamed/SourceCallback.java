package unnamed;

import java.util.concurrent.Callable;

/**
 * Background step of the module set-up: reads (or makes) the installation id of the source.
 */
public final class SourceCallback implements Callable<Object> {
    public final ConfigSource source;
    public final int kind;

    public SourceCallback(ConfigSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return source.getInstanceId();
    }
}
