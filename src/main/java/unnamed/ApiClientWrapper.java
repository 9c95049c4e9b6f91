package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client of the Play-services location service.
 */
public class ApiClientWrapper extends ApiClient {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    private final BinderStub service;

    public ApiClientWrapper(IBinder binder) {
        this.service = new BinderStub(binder, DESCRIPTOR);
    }

    @Override
    public IInterface getService() {
        return service;
    }
}
