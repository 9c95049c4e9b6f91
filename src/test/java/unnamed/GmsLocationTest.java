package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsLocationTest extends ScreenTest {

    @Test
    public void pickerFollowsTheFusedClientOnlyOnceTheLocationSettingsAreMet() {
        LocationServiceStub service = new LocationServiceStub();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(Client.SERVICE_PACKAGE, "Location"), service);
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        ChatMediaTest.chatWith(this, "Hi");
        LocationScreen screen = tapThrough("More", "Location");
        idle();
        assertEquals(1, service.lastRequest.requests.size());
        assertEquals("6: Location is off", screen.locationView.getText().toString());
        tapBack(screen);
        service.locationEnabled = true;
        service.lastLocation = new Location("fused");
        screen = tapThrough("More", "Location");
        idle();
        assertEquals("0.00000, 0.00000", screen.locationView.getText().toString());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(1.5);
        fix.setLongitude(2.25);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        assertEquals("1.50000, 2.25000", screen.locationView.getText().toString());
    }

    @Test
    public void deliversTheNewestLocationOrNothing() {
        List<Location> got = new ArrayList<>();
        LocationConsumer consumer = new LocationConsumer() {
            @Override
            public void updateLocation(Location location) {
                got.add(location);
            }

            @Override
            public void onResponse(long requestId, TLResponse response) {
            }
        };
        Location older = new Location("fused");
        older.setLatitude(1);
        Location newer = new Location("fused");
        newer.setLatitude(2);
        LocationRequestEvent event = new LocationRequestEvent(0, new CallbackWrapper(consumer, 0));
        new LocationDispatcher(LocationResult.create(Arrays.asList(older, newer)), 2).dispatch(event);
        new LocationDispatcher(LocationResult.create(Collections.emptyList()), 2).dispatch(event);
        assertEquals(1, got.size());
        assertEquals(2.0, got.get(0).getLatitude(), 0);
    }

    @Test
    public void firstUpdateClearsPendingAndUnregistersTheListener() {
        ResultSender sender = new ResultSender();
        LocationHolder holder = new LocationHolder(Looper.getMainLooper(), new Object(), "LocationCallback");
        sender.listeners.put(holder.location, holder);
        ClientHolder client = new ClientHolder(sender, holder);
        client.pending = true;
        ResultEvent listener = new ResultEvent() {};
        new LocationDispatcher(new ClientRef(client), 1).dispatch(listener);
        assertFalse(client.pending);
        assertTrue(sender.listeners.isEmpty());
        assertEquals(2441, sender.lastMethodKey);

        holder.location = null;
        sender.lastMethodKey = 0;
        new LocationDispatcher(new ClientRef(client), 1).dispatch(listener);
        assertEquals(0, sender.lastMethodKey);
    }
}
