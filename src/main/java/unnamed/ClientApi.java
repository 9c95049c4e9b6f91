/*
 * Pairs a client configuration with a builder; the shared API instance binds to the common start
 * action and builds a RemoteServiceClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * A Play-services API: the service its client binds to and the builder of that client.
 */
public final class ClientApi {
    public static final ClientApi API = new ClientApi(new ClientConfig("com.google.android.gms.common.service.START", "com.google.android.gms.common.internal.IGmsServiceBroker"), new ClientBuilder() {
        @Override
        public Client buildClient(Context context, Looper looper, ClientConfig config, Object options, ConnectedListener connectedListener, ConnectionFailedListener failedListener) {
            // Null options give a null request; any other options must be a ClientOptions or the
            // cast throws.
            return new RemoteServiceClient(context, looper, config, options == null ? null : ((ClientOptions) options).request, connectedListener, failedListener);
        }
    });
    public final ClientConfig config;
    public final ClientBuilder builder;

    public ClientApi(ClientConfig config, ClientBuilder builder) {
        this.config = config;
        this.builder = builder;
    }
}
