/*
 * Builds and connects one Client per instance on the first call; later calls return that same
 * client, and their listeners are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Entry point of one API: builds its client once, on the settings' looper, and connects it.
 */
public class BaseClient {
    public final Context context;
    public final ClientApi api;
    public final ClientOptions options;
    public final ClientSettings settings;
    private Client client;

    public BaseClient(Context context, ClientApi api, ClientOptions options, ClientSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /**
     * Synchronized, so callers racing on the first call still get a single client that is built
     * and connected once.
     */
    public final synchronized Client connect(ConnectedListener connectedListener, ConnectionFailedListener failedListener) {
        if (client == null) {
            // When the settings carry no looper, the context's main looper is used.
            Looper looper = settings.looper != null ? settings.looper : context.getMainLooper();
            client = api.builder.buildClient(context, looper, api.config, options, connectedListener, failedListener);
            client.connect();
        }
        return client;
    }
}
