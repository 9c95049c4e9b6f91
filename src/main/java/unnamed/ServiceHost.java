/*
 * Declares lifecycle, request handling, call transformation and diagnostic dump operations for a
 * host, leaving all behaviour to implementations.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ServiceHost {
    void prepare();
    boolean isReady();
    void stop();
    boolean handleRequest(HostRequest request);
    HostCall transform(HostCall input);
    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
    void reset();
}
