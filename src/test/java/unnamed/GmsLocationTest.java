/*
 * Drives the location screen through the UI, with a stub location service bound under
 * Client.SERVICE_PACKAGE. While the stub's location settings are off, the screen shows a status
 * line. Once they are met, it shows the last known location and then follows new fixes from the
 * LocationManager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsLocationTest extends ScreenTest {

    @Test
    public void pickerFollowsTheFusedClientOnlyOnceTheLocationSettingsAreMet() {
        LocationServiceStub service = new LocationServiceStub();
        // Binding to this component returns the stub, so the client talks to it instead of a real
        // service.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(Client.SERVICE_PACKAGE, "Location"), service);
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        ChatMediaTest.chatWith(this, "Hi");
        LocationScreen screen = tapThrough("More", "Location");
        idle();
        // Opening the screen sent the service one settings request holding a single location
        // request.
        assertEquals(1, service.lastRequest.requests.size());
        assertEquals("6: Location is off", screen.locationView.getText().toString());
        // Leaving and reopening the screen makes the picker ask the service again under the new
        // settings.
        tapBack(screen);
        service.locationEnabled = true;
        service.lastLocation = new Location("fused");
        screen = tapThrough("More", "Location");
        idle();
        // The stub's Location has no coordinates set, so the screen shows zeros to five decimal
        // places.
        assertEquals("0.00000, 0.00000", screen.locationView.getText().toString());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(1.5);
        fix.setLongitude(2.25);
        // A GPS fix sent through the shadowed LocationManager updates the open screen, where 1.5
        // and 2.25 print as 1.50000 and 2.25000.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        assertEquals("1.50000, 2.25000", screen.locationView.getText().toString());
    }
}
