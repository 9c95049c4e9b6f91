package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsBinderTest {
    static final String SERVICE = "com.example.IStatusService";

    @Test
    public void binderCallSendsPayloadAndReturnsTheServiceStatus() throws Exception {
        StatusServiceStub service = new StatusServiceStub(SERVICE, ParcelableBytes.CREATOR);
        service.status = new Status(16, "cancelled");
        RemoteServiceClient client = new RemoteServiceClient(service, SERVICE, new ParcelableBytes(new byte[]{7, 8}));
        Status status = (Status) client.execute(new BinderCallApiMethod(client, 0)).await(1, TimeUnit.SECONDS);
        assertEquals(16, status.getStatusCode());
        assertEquals("cancelled", status.getStatusMessage());
        assertEquals(102, service.lastCode);
        assertArrayEquals(new byte[]{7, 8}, ((ParcelableBytes) service.lastPayload).data);
    }

    @Test
    public void anyOtherTypeUsesTransaction103AndSendsNoPayloadFlagForNull() throws Exception {
        StatusServiceStub service = new StatusServiceStub(SERVICE, ParcelableBytes.CREATOR);
        RemoteServiceClient client = new RemoteServiceClient(service, SERVICE, null);
        Status status = (Status) client.execute(new BinderCallApiMethod(client, 5)).await(1, TimeUnit.SECONDS);
        assertEquals(0, status.getStatusCode());
        assertEquals(103, service.lastCode);
        assertNull(service.lastPayload);
    }

    @Test
    public void failedTransactionGivesInternalErrorStatus() throws Exception {
        Binder broken = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("service died");
            }
        };
        RemoteServiceClient client = new RemoteServiceClient(broken, SERVICE, null);
        Status status = (Status) client.execute(new BinderCallApiMethod(client, 0)).await(1, TimeUnit.SECONDS);
        assertEquals(8, status.getStatusCode());
    }
}
