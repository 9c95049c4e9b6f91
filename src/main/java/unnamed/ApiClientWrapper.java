package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import java.util.HashMap;

/**
 * Client of the Play-services location service.
 */
public class ApiClientWrapper extends ApiClient {
    public static final String ACTION = "com.google.android.location.internal.GoogleLocationManagerService.START";
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    private final BinderStub service;
    /** Location-update registrations by their listener key. */
    public final HashMap clientMap = new HashMap();
    /** The optional features the connected service offers; null until known. */
    public FeatureSet featureSet;

    public ApiClientWrapper(IBinder binder) {
        this.service = new BinderStub(binder, DESCRIPTOR);
    }

    @Override
    public IInterface getService() {
        return service;
    }
}
