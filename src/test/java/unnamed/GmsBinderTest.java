/*
 * Tests a client that binds to a remote service through a Binder and turns binder calls into
 * Status results. The connect helper registers the given binder for the service component, builds
 * the client with the options and idles the main looper so the bind completes. The tests then run
 * calls against a stub that records the last transaction code and payload, against a binder that
 * fails every transaction, and against a service that cannot be bound.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GmsBinderTest {
    /**
     * Receives both connection callbacks, so the success and failure results can be read back in
     * order.
     */
    final List<Object> events = new ArrayList<>();

    RemoteServiceClient connect(IBinder service, ClientOptions options) {
        Application app = RuntimeEnvironment.getApplication();
        // Any bind to this component in the service package gets the supplied binder.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(Client.SERVICE_PACKAGE, "Broker"), service);
        RemoteServiceClient client = (RemoteServiceClient) new ContextStore(app, options).connect(events::add, events::add);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return client;
    }

    @Test
    public void builtClientConnectsAndBinderCallReturnsTheServiceStatus() throws Exception {
        StatusServiceStub service = new StatusServiceStub(ClientApi.API.config.descriptor, ParcelableBytes.CREATOR);
        service.status = new Status(16, "cancelled");
        RemoteServiceClient client = connect(service, new ClientOptions(new ParcelableBytes(new byte[]{7, 8})));
        assertTrue(client.isConnected());
        Status status = (Status) client.execute(new BinderCallApiMethod(client, 0)).await(1, TimeUnit.SECONDS);
        assertEquals(16, status.getStatusCode());
        assertEquals("cancelled", status.getStatusMessage());
        // Type 0 is sent as transaction 102, with the option bytes {7, 8} as its payload.
        assertEquals(102, service.lastCode);
        assertArrayEquals(new byte[]{7, 8}, ((ParcelableBytes) service.lastPayload).data);

        // Any type other than 0 uses transaction 103.
        client.execute(new BinderCallApiMethod(client, 5)).await(1, TimeUnit.SECONDS);
        assertEquals(103, service.lastCode);
    }

    @Test
    public void failedTransactionGivesInternalErrorStatus() throws Exception {
        Binder broken = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("service died");
            }
        };
        RemoteServiceClient client = connect(broken, new ClientOptions(null));
        // A RemoteException from the service still completes the call, and its result carries code
        // 8, the internal error status.
        Status status = (Status) client.execute(new BinderCallApiMethod(client, 0)).await(1, TimeUnit.SECONDS);
        assertEquals(8, status.getStatusCode());
    }

    @Test
    public void unbindableServiceFailsTheConnection() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(ClientApi.API.config.action);
        RemoteServiceClient client = connect(new Binder(), new ClientOptions(null));
        // A service that cannot be bound makes the first callback a SERVICE_MISSING result and
        // leaves the client disconnected.
        assertEquals(ConnectionResult.SERVICE_MISSING, ((ConnectionResult) events.get(0)).getErrorCode());
        assertTrue(!client.isConnected());
    }
}
