package unnamed;

import java.io.IOException;

/** Turns a finished task into the next result. */
public interface ResultContinuation {
    Object onResult(AsyncResult result) throws IOException;
}
