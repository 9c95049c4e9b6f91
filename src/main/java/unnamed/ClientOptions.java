package unnamed;

import android.os.Parcelable;

/**
 * Options of an API client: the request sent with its calls (may be null).
 */
public final class ClientOptions {
    public final Parcelable request;

    public ClientOptions(Parcelable request) {
        this.request = request;
    }
}
