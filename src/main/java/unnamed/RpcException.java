package unnamed;

import java.io.IOException;

/** A data-source failure with its playback error code (2008: read position out of range). */
public class RpcException extends IOException {
    public static final int DEFAULT_CODE = 2000;
    public final int errorCode;

    public RpcException(int errorCode) {
        super("Error code: " + errorCode);
        this.errorCode = errorCode;
    }
}
