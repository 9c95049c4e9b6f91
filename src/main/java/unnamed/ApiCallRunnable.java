/*
 * Runs one of two calls on a location client. run chooses its path by whether builder is set; the
 * kind field plays no part in that choice.
 */
package unnamed;

import com.google.android.gms.location.LocationRequest;

/**
 * A call on a location client: kind 12 registers the client's listener with its request; the
 * builder form removes the registration under listenerKey.
 */
public final class ApiCallRunnable implements Runnable {
    public final int kind;
    public final ClientHolder client;
    public final LocationRequest request;
    public final RegistrationBuilder builder;
    public final LocationInfo listenerKey;

    public ApiCallRunnable(int kind, ClientHolder client, LocationRequest request) {
        this.kind = kind;
        this.client = client;
        this.request = request;
        this.builder = null;
        this.listenerKey = null;
    }

    /**
     * The client is taken from the builder and must be a ClientHolder, or the cast throws
     * ClassCastException.
     */
    public ApiCallRunnable(RegistrationBuilder builder, LocationInfo listenerKey) {
        this.kind = -1;
        this.client = (ClientHolder) builder.client;
        this.request = null;
        this.builder = builder;
        this.listenerKey = listenerKey;
    }

    @Override
    public void run() {
        ResultSender sender = (ResultSender) client.sender;
        if (builder != null) {
            // Listener call under the builder's method key; the registration state set below is
            // left untouched.
            sender.doListenerCall(listenerKey, builder.methodKey);
            return;
        }
        LocationHolder holder = (LocationHolder) client.locationHolder;
        // The request and the client's location holder are stored together and the client is
        // marked pending before it is put in the sender's map.
        client.requestHolder.request = request;
        client.requestHolder.listener = holder;
        client.pending = true;
        // The map is keyed by the holder's location, and a second registration under the same key
        // replaces the first.
        sender.listeners.put(holder.location, client);
    }
}
