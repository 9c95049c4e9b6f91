package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client of the Play-services wallet service. Every call carries the request bundle: the calling
 * package and the wallet environment (production or test).
 */
public class WalletClient extends Client {
    public final int environment;

    public WalletClient(Context context, Looper looper, ClientConfig config, ConnectedListener connectedListener,
            ConnectionFailedListener failedListener, int environment) {
        super(context, looper, config, connectedListener, failedListener);
        this.environment = environment;
    }

    @Override
    public IInterface getService() {
        return new WalletServiceProxy(super.getService().asBinder(), config.descriptor);
    }

    public Bundle getRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("androidPackageName", context.getPackageName());
        bundle.putInt("com.google.android.gms.wallet.EXTRA_ENVIRONMENT", environment);
        return bundle;
    }

    /** Asks the wallet service whether the user can pay; a failed call fails the task with an internal-error ApiException. */
    public Task isReadyToPay(IsReadyToPayRequest request) {
        TaskCompleter completer = new TaskCompleter();
        new MultiTypeHolder(request, 0).requestIsReadyToPay(this, completer);
        return completer.task;
    }
}
