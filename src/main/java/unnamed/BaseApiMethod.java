package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One call of a Play-services API: doExecute sends it, and the service's answer, or a failed
 * transaction, settles it once with a result.
 */
public abstract class BaseApiMethod {
    public final ApiClient client;
    private final CountDownLatch done = new CountDownLatch(1);
    private Result result;

    public BaseApiMethod(ApiClient client) {
        this.client = client;
    }

    public abstract Result createResult(Status status);

    public abstract void doExecute(BoundClient client) throws RemoteException;

    /** A transaction that fails settles the call with an internal-error status. */
    public final void run(BoundClient bound) {
        try {
            doExecute(bound);
        } catch (RemoteException e) {
            setResult(createResult(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getLocalizedMessage())));
        }
    }

    /** Only the first result counts. */
    public final synchronized void setResult(Result value) {
        if (done.getCount() != 0) {
            result = value;
            done.countDown();
        }
    }

    /** The result, or a timeout status when none came in time. */
    public final Result await(long time, TimeUnit unit) throws InterruptedException {
        if (!done.await(time, unit)) {
            return createResult(new Status(CommonStatusCodes.TIMEOUT));
        }
        synchronized (this) {
            return result;
        }
    }
}
