package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsLocationTest {

    static LocationSettingsResult checkSettings(LocationServiceStub service, LocationSettingsRequest request) {
        LocationSettingsResult result = new LocationSettingsResult();
        new LocationDispatcher((Object) request, 0).onLocationSettingsResult(new ApiClientWrapper(service), result);
        return result;
    }

    @Test
    public void settingsCheckAnswersFromTheService() {
        LocationServiceStub service = new LocationServiceStub();
        List requests = new ArrayList(List.of(new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).build()));
        LocationSettingsResult off = checkSettings(service, new LocationSettingsRequest(requests, false, false));
        assertEquals(1, service.lastRequest.requests.size());
        assertEquals(6, ((ApiException) off.task.exception).getStatusCode());

        service.locationEnabled = true;
        LocationSettingsResult on = checkSettings(service, new LocationSettingsRequest(requests, false, false));
        assertTrue(((Status) on.task.result).isSuccess());
    }

    @Test(expected = IllegalArgumentException.class)
    public void settingsCheckRefusesANullRequest() {
        checkSettings(new LocationServiceStub(), null);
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
