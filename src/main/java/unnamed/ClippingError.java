package unnamed;

import java.io.IOException;

/** The requested clip does not fit the media. */
public final class ClippingError extends IOException {
    public final int reason;

    public ClippingError(int reason) {
        super("Illegal clipping: " + reason);
        this.reason = reason;
    }
}
