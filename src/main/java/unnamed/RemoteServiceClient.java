package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Parcelable;

/**
 * Client whose calls each carry the same request, payload (may be null).
 */
public final class RemoteServiceClient extends Client {
    public final Parcelable payload;

    public RemoteServiceClient(Context context, Looper looper, ClientConfig config, Parcelable payload, ConnectedListener connectedListener, ConnectionFailedListener failedListener) {
        super(context, looper, config, connectedListener, failedListener);
        this.payload = payload;
    }
}
