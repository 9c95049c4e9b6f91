/*
 * Holds a process-wide AtomicLong counter that every caller shares. Neither constructor stores
 * anything on the instance.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {
    public static final AtomicLong idCounter = new AtomicLong();

    public IdGenerator() {
        // empty constructor
    }

    public IdGenerator(RequestSpec request) {
        Uri uri = request.uri;
        Collections.emptyMap();
    }
}
