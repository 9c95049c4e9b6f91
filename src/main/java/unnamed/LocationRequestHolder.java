package unnamed;

import android.app.PendingIntent;

/** A registration of location updates: delivered to a listener or a pending intent. */
public class LocationRequestHolder {
    public Object listener;
    public PendingIntent pendingIntent;
}
