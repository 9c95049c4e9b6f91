/*
 * Binds to a Play-services service by intent action and reports the outcome through listeners run
 * on the given looper's handler. connect asks the system to bind; a refused bind posts a
 * SERVICE_MISSING failure, while a later onServiceConnected stores the binder and posts
 * onConnected. isConnected and getService read that binder, which disconnect and
 * onServiceDisconnected clear.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

/**
 * An API client bound to its Play-services service. connect binds to the service; the listeners
 * hear of the connection, or of its failure, on the client's looper.
 */
public class Client extends ApiClient implements ServiceConnection {
    public static final String SERVICE_PACKAGE = "com.google.android.gms";
    public final Context context;
    public final Handler handler;
    public final ClientConfig config;
    public final ConnectedListener connectedListener;
    public final ConnectionFailedListener failedListener;
    /**
     * Volatile because the service callbacks set it while other threads may read it through
     * isConnected or getService.
     */
    private volatile IBinder binder;

    public Client(Context context, Looper looper, ClientConfig config, ConnectedListener connectedListener, ConnectionFailedListener failedListener) {
        this.context = context;
        this.handler = new Handler(looper);
        this.config = config;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
    }

    public final void connect() {
        // setPackage limits intent resolution to the services package, so only its service can
        // match the action.
        Intent intent = new Intent(config.action).setPackage(SERVICE_PACKAGE);
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            handler.post(() -> failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING)));
        }
    }

    public final boolean isConnected() {
        return binder != null;
    }

    public final void disconnect() {
        if (binder != null) {
            // Cleared before unbindService so isConnected and getService stop using the binder at
            // once.
            binder = null;
            context.unbindService(this);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        handler.post(() -> connectedListener.onConnected(null));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }

    @Override
    public IInterface getService() {
        // Read into a local once, so a disconnect between the null check and building the proxy
        // cannot slip a null through.
        IBinder service = binder;
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return new RemoteServiceProxy(service, config.descriptor);
    }
}
