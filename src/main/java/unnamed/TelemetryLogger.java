package unnamed;

import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * Sends telemetry log events: log runs TaskRunner (mode 1) on the executor, which attaches the
 * header and hands the request to the sink.
 */
public final class TelemetryLogger {
    public static LanguageTagList cachedLanguages;

    public final String appId;
    public final String appVersion;
    public final Optional versionOverride;
    public final Supplier<String> versionSource;
    public final String sdkVersion;
    public final TelemetrySink sink;
    public final Executor executor;

    public TelemetryLogger(String appId, String appVersion, Optional versionOverride, Supplier<String> versionSource, String sdkVersion, TelemetrySink sink, Executor executor) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.versionOverride = versionOverride;
        this.versionSource = versionSource;
        this.sdkVersion = sdkVersion;
        this.sink = sink;
        this.executor = executor;
    }

    public void log(LogRequest request, EventStatus status, String tag) {
        executor.execute(new TaskRunner(this, request, status, tag));
    }
}
