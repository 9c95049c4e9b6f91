/*
 * Tracks a location and lets the user pick an address, a venue or the coordinates for the
 * delegate. Each location passes through onLocationChanged, which shows it, sends a venue request
 * tagged with a fresh venueSearchId and geocodes it on the shared searchQueue; onResponse fills
 * venuesView only for the newest tag, and onPlaceFound stores the address that onItemClicked
 * sends. onResume binds the Play-services location service or falls back to platform GPS, and
 * onPause undoes whichever ran; type 2 skips tracking and reads coordinates from the message text
 * instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

/**
 * The location picker: it follows the device's location while shown, its status line counting
 * the seconds, and looks up the address of each new location off the UI thread; a tap on the
 * address picks it, as does a tap on one of the venues the server finds near it, and a tap on
 * the coordinates picks the location itself. With Play services it asks the location client,
 * after its settings check, which hands its results to this screen; without them the platform's
 * provider.
 */
public class LocationScreen extends UpdatingScreen implements ServiceConnection, LocationConsumer {
    /**
     * Static, so every screen instance shares one queue; the blocking geocoder lookups run here
     * instead of on the UI thread.
     */
    public static final DispatchQueue searchQueue = new DispatchQueue("placeSearch");
    public Location myLocation;
    public PlaceResult place;
    public TextView locationView;
    public TextView placeView;
    /** The venues near the location; a tap on one picks it. */
    public LinearLayout venuesView;
    /**
     * Tag of the newest venue request; it is bumped before each send so that onResponse can drop
     * answers for older locations.
     */
    private long venueSearchId;
    public Geocoder geocoder;
    /**
     * Kept in one field so that onPause removes the same listener that requestUpdates registered.
     */
    private final LocationListener locationListener = location -> new ConsumerAdapter(this, 1).accept(location);
    private LocationApi fused;
    private SegmentTree client;
    /**
     * True only between a successful bindService and the unbindService in onPause, so the service
     * is unbound at most once.
     */
    private boolean bound;

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(locationView = new TextView(context));
        layout.addView(placeView = new TextView(context));
        placeView.setOnClickListener(v -> new ForwardingCallback(11, this, context).onItemClick(v, 0));
        layout.addView(venuesView = new LinearLayout(context));
        venuesView.setOrientation(LinearLayout.VERTICAL);
        layout.addView(super.createView(context));
        // Created before the coordinate parse below, because onLocationChanged reads
        // screen.geocoder.
        geocoder = new Geocoder(context);
        // Only type 2 parses the message, which must be set by then; other types match against an
        // empty string, which never matches. Example: the text "55.75580, 37.61730" gives latitude
        // 55.7558 and longitude 37.6173, and any extra text makes matches() fail.
        Matcher matcher = COORDINATES.matcher(locationType == 2 ? messageObject.message.message : "");
        if (matcher.matches()) {
            Location location = new Location("message");
            location.setLatitude(Double.parseDouble(matcher.group(1)));
            location.setLongitude(Double.parseDouble(matcher.group(2)));
            onLocationChanged(this, location);
        }
        return fragmentView = layout;
    }

    private LocationManager locationManager() {
        return (LocationManager) getParentActivity().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A message's location does not move, so type 2 neither binds the service nor listens to
        // GPS.
        if (locationType == 2) {
            return;
        }
        bound = getParentActivity().bindService(new Intent(ApiClientWrapper.ACTION).setPackage(Client.SERVICE_PACKAGE), this, Context.BIND_AUTO_CREATE);
        // bindService returned false, so no connection callback will come and the platform
        // provider is used instead.
        if (!bound) {
            requestUpdates(locationListener);
        }
    }

    private void requestUpdates(LocationListener listener) {
        try {
            // Asks for GPS fixes at most every 1000 ms with no minimum distance, delivered on the
            // main looper where the views can be touched.
            locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Without location permission the call throws, and its message is shown where the
            // coordinates would be.
            locationView.setText(e.getMessage());
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A null binder gives no service to talk to, so the platform provider is used, as when
        // binding fails.
        if (service == null) {
            requestUpdates(locationListener);
            return;
        }
        fused = new LocationApi(new ApiManager(Looper.getMainLooper()));
        ApiClientWrapper locationService = new ApiClientWrapper(service);
        // The callback below uses this local copy, so an onPause that later nulls the field does
        // not take the client away from this connection's callback.
        SegmentTree client = this.client = new SegmentTree(fused, new LocationSettingsClient(locationService));
        LocationRequestHolder holder = new LocationRequestHolder();
        holder.request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).build();
        client.fetchLocation(holder, task -> {
            // A failed task ends here: its message is shown and no updates are requested.
            if (!task.isSuccessful()) {
                locationView.setText(task.getException().getMessage());
                return;
            }
            SharedDefaults.NO_OP_2.onLocationSettingsResult(locationService, (ResultSink) last -> {
                // A null result means there is no last known location, and the screen waits for
                // the first update.
                if (last != null) {
                    onLocationChanged(this, (Location) last);
                }
            });
            client.requestLocationUpdates(holder, this);
            // Platform GPS fixes go to fused, whose onLocationChanged passes each one to the
            // callbacks registered with it.
            requestUpdates(fused);
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onPause() {
        super.onPause();
        locationManager().removeUpdates(locationListener);
        if (client != null) {
            client.registerListener(this);
            locationManager().removeUpdates(fused);
            // Cleared so that a second pause skips this block.
            client = null;
        }
        if (bound) {
            // Reset before unbinding, so a repeated pause does not call unbindService on a
            // connection that is already released, which the platform rejects.
            bound = false;
            getParentActivity().unbindService(this);
        }
    }

    public static void onLocationChanged(LocationScreen screen, Location location) {
        screen.myLocation = location;
        // Locale.US keeps a dot as the decimal separator, so the text has the shape COORDINATES
        // matches; a latitude of 55.755826 shows as 55.75583.
        screen.locationView.setText(String.format(Locale.US, "%.5f, %.5f", location.getLatitude(), location.getLongitude()));
        // Read on the UI thread before posting, so the background task uses the geocoder this
        // screen held at that moment.
        Geocoder geocoder = screen.geocoder;
        if (screen.locationType != 2) {
            TLRPC.TL_messages_getVenues req = new TLRPC.TL_messages_getVenues();
            req.lat = location.getLatitude();
            req._long = location.getLongitude();
            TLRPC.TL_messageMediaGeo geo = new TLRPC.TL_messageMediaGeo();
            geo.lat = req.lat;
            geo._long = req._long;
            screen.locationView.setOnClickListener(v -> new ForwardingCallback(13, screen, geo).dispatchIndex(0));
            // The id is bumped before the send, so this request's callback carries the new tag and
            // an answer still pending for an older location is dropped. Example: locations A and B
            // get ids 1 and 2, and A's late answer with tag 1 is ignored.
            ConnectionsManager.getInstance(screen.currentAccount).sendRequest(req, new RequestCallback(1, ++screen.venueSearchId, screen));
        }
        searchQueue.postRunnable(() -> {
            try {
                // Blocking lookup of at most one address; a null or empty answer leaves the place
                // unchanged.
                List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    PlaceResult result = new PlaceResult(found.get(0).getAddressLine(0));
                    AndroidUtilities.runOnUIThread(() -> new ConsumerAdapter(screen, 0).accept(result));
                }
            } catch (Exception e) {
                // A failed lookup, such as one made without network, is logged and the previous
                // place stays.
                DebugLog.logException(e);
            }
        });
    }

    @Override
    public void updateLocation(Location location) {
        onLocationChanged(this, location);
    }

    /** The venues near the newest location show, nearest first. */
    @Override
    public void onResponse(long requestId, TLResponse response) {
        // An answer for an older location is ignored, so the rows belong to the newest request
        // sent.
        if (requestId != venueSearchId) {
            return;
        }
        venuesView.removeAllViews();
        List<TLRPC.TL_messageMediaVenue> venues = ((TLRPC.TL_messages_venues) response).venues;
        for (int i = 0; i < venues.size(); i++) {
            TLRPC.TL_messageMediaVenue venue = venues.get(i);
            int index = i;
            View row = SettingsPage.textRow(getParentActivity(), venue.title, null);
            row.setOnClickListener(v -> new ForwardingCallback(12, this, venue).dispatchIndex(index));
            venuesView.addView(row);
        }
    }

    public static void onPlaceFound(LocationScreen screen, PlaceResult result) {
        screen.place = result;
        screen.placeView.setText(result.address);
    }

    /** The text of a message that holds a location. */
    public static final Pattern COORDINATES = Pattern.compile("(-?\\d+\\.\\d+), (-?\\d+\\.\\d+)");
    /** 2 shows the location of a message instead of following the device; the picked location goes to the delegate. */
    public int locationType;
    public MessageObject messageObject;
    public DeferredAction delegate;
    public Object selected;

    public LocationScreen() {
    }

    public LocationScreen(int type) {
        locationType = type;
    }

    public void setMessageObject(MessageObject message) {
        messageObject = message;
    }

    public void setDelegate(DeferredAction action) {
        delegate = action;
    }

    /**
     * Stores the pick, hands it to the delegate when one is set, and closes the screen either way.
     */
    public static void onLocationSelected(LocationScreen screen, Object location, int index) {
        screen.selected = location;
        if (screen.delegate != null) {
            screen.delegate.run(location);
        }
        screen.finishFragment();
    }

    public static void onVenueSelected(LocationScreen screen, TLRPC.TL_messageMediaVenue venue, int index) {
        onLocationSelected(screen, venue.title + ", " + venue.address, index);
    }

    public static void onGeoSelected(LocationScreen screen, TLRPC.TL_messageMediaGeo geo, int index) {
        // Uses the same five-decimal US format as the coordinates line, so the text matches
        // COORDINATES.
        onLocationSelected(screen, String.format(Locale.US, "%.5f, %.5f", geo.lat, geo._long), index);
    }

    public static boolean onPlaceSelected(LocationScreen screen, PlaceInfo info, int index) {
        onLocationSelected(screen, info.place.address, index);
        return true;
    }

    /** Sends the place found for the current location. */
    public static boolean onItemClicked(LocationScreen screen, Context context, View view, int position) {
        // No address has been found yet, so the click is left unhandled.
        if (screen.place == null) {
            return false;
        }
        onLocationSelected(screen, screen.place.address, position);
        return true;
    }
}
