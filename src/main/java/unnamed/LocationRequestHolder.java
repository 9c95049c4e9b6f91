package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.location.LocationRequest;

/** A registration of location updates (its request): delivered to a listener or a pending intent. */
public class LocationRequestHolder {
    public LocationRequest request;
    public Object listener;
    public PendingIntent pendingIntent;
}
