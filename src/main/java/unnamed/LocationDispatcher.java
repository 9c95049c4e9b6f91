/*
 * A callback class whose kind, chosen at construction, decides what target holds and how dispatch
 * treats an event. As a location settings callback, it writes the target request and a callback
 * stub into a parcel and sends it through the client's binder service. In dispatch, kind 1 clears
 * the client's pending flag and forwards any stored location. Kind 2 passes the last location of a
 * LocationResult to a consumer. Kind 0 and any other kind only cast the event.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.location.LocationResult;

import java.util.List;
import java.util.Objects;

public final class LocationDispatcher implements LocationSettingsCallback, ResultCallback2 {
    public final int kind;
    public final Object target;

    public LocationDispatcher(ParcelBase parcelBase, int kind) {
        this.kind = kind;
        this.target = parcelBase;
    }

    public LocationDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onLocationSettingsResult(ApiClient apiClient, Object obj) {
        LocationSettingsRequest locationSettingsRequest = (LocationSettingsRequest) this.target;
        ApiClientWrapper apiClientWrapper = (ApiClientWrapper) apiClient;
        LocationSettingsResult locationSettingsResult = (LocationSettingsResult) obj;
        // The target must be the settings request; a null target fails this check before any
        // parcel is built.
        Validator.check("locationSettingsRequest can't be null", locationSettingsRequest != null);
        BinderStub binderStub = (BinderStub) apiClientWrapper.getService();
        CallbackStub callbackStub = new CallbackStub(locationSettingsResult);
        // The parcel holds, in order, the request, the callback binder that receives the result,
        // and a null string, then goes out through transact.
        Parcel obtainParcel = binderStub.obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, locationSettingsRequest);
        obtainParcel.writeStrongBinder(callbackStub);
        obtainParcel.writeString(null);
        binderStub.transact(obtainParcel, 63);
    }

    public final void dispatch(Object obj) {
        switch (this.kind) {
            case 0:
            default: {
                ResultEvent resultEvent = (ResultEvent) obj;
                return;
            }
            case 1: {
                ResultEvent resultEvent = (ResultEvent) obj;
                ClientRef clientRef = (ClientRef) this.target;
                ClientHolder clientHolder = clientRef.holder;
                LocationInfo locationInfo = null;
                // The pending flag and the stored location are handled under the holder's lock,
                // and sending happens after the lock is released.
                synchronized (clientHolder) {
                    clientHolder.pending = false;
                    LocationHolder locationHolder = (LocationHolder) clientHolder.locationHolder;
                    if (locationHolder.location != null) {
                        locationInfo = locationHolder.location;
                    }
                }
                if (locationInfo != null) {
                    ((ResultSender) clientHolder.sender).send(locationInfo, 2441);
                    return;
                }
                return;
            }
            case 2: {
                LocationRequestEvent locationRequestEvent = (LocationRequestEvent) obj;
                LocationResult locationResult = (LocationResult) this.target;
                switch (locationRequestEvent.kind) {
                    case 0:
                    default:
                        List list = locationResult.getLocations();
                        // Takes the last entry of the list, or null when the list is empty.
                        Location location = (list.size() != 0 ? (Location) list.get(list.size() - 1) : null);
                        CallbackWrapper callbackWrapper = locationRequestEvent.target;
                        if (location == null) {
                            // With no location the consumer is not called, and requireNonNull only
                            // throws if the wrapper is null.
                            Objects.requireNonNull(callbackWrapper);
                            return;
                        } else {
                            ((LocationConsumer) callbackWrapper.target).updateLocation(location);
                            return;
                        }
                }
            }
        }
    }
}
