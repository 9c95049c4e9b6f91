package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The location picker: it follows the device's location while shown and looks up the address of
 * each new location off the UI thread.
 */
public class LocationScreen extends BaseFragment {
    public static final DispatchQueue searchQueue = new DispatchQueue("placeSearch");
    public Location myLocation;
    public PlaceResult place;
    public TextView locationView;
    public TextView placeView;
    public Geocoder geocoder;
    private final LocationListener locationListener = location -> new ConsumerAdapter(this, 1).accept(location);

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(locationView = new TextView(context));
        layout.addView(placeView = new TextView(context));
        geocoder = new Geocoder(context);
        return fragmentView = layout;
    }

    private LocationManager locationManager() {
        return (LocationManager) getParentActivity().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onResume() {
        try {
            locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            locationView.setText(e.getMessage());
        }
    }

    @Override
    public void onPause() {
        locationManager().removeUpdates(locationListener);
    }

    public static void onLocationChanged(LocationScreen screen, Location location) {
        screen.myLocation = location;
        screen.locationView.setText(String.format(Locale.US, "%.5f, %.5f", location.getLatitude(), location.getLongitude()));
        Geocoder geocoder = screen.geocoder;
        searchQueue.postRunnable(() -> {
            try {
                List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    PlaceResult result = new PlaceResult(found.get(0).getAddressLine(0));
                    AndroidUtilities.runOnUIThread(() -> new ConsumerAdapter(screen, 0).accept(result));
                }
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        });
    }

    public static void onPlaceFound(LocationScreen screen, PlaceResult result) {
        screen.place = result;
        screen.placeView.setText(result.address);
    }
}
