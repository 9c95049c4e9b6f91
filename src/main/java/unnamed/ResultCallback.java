package unnamed;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Receives a result code together with the list of items produced.
 */
public interface ResultCallback {
    default void onResult(int code, ArrayList items) {
    }

    /** A one-value result; null when the request failed. */
    default void onResult(Object result) {
    }

    default void onError(TLRPC$TL_error error) {
    }
}
