package unnamed;

import java.util.ArrayList;

/**
 * Receives a result code together with the list of items produced.
 */
public interface ResultCallback {
    void onResult(int code, ArrayList items);
}
