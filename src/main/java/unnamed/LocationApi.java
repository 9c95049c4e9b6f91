package unnamed;

import android.location.Location;
import android.location.LocationListener;

import com.google.android.gms.location.LocationResult;

import java.util.List;

/** The fused location client; its calls run through the ApiManager. The provider's fixes reach its registered callbacks. */
public class LocationApi extends ResultSender implements LocationListener {
    public LocationApi(ApiManager apiManager) {
        this.apiManager = apiManager;
    }

    @Override
    public void onLocationChanged(Location location) {
        for (Object client : listeners.values()) {
            ((LocationUpdatesCallback) ((LocationHolder) ((ClientHolder) client).locationHolder).location.listener).onLocationResult(LocationResult.create(List.of(location)));
        }
    }
}
