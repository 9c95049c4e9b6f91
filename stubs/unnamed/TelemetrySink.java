// Stand-in for the telemetry logging service, which runs outside the app: it records each log request it is sent.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TelemetrySink {
    public final List<LogRequest> sent = new CopyOnWriteArrayList<>();

    public void send(LogRequest request) {
        sent.add(request);
    }
}
