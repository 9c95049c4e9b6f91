/*
 * Drives whole app flows against the test server and checks what they leave behind: the date
 * formatter after time-zone broadcasts, paged message search, the location picker's venue list and
 * sent location, and the username hint. Each step that queues work is followed by settle, idle or
 * waitFor, so the assertions see the finished result rather than a task still running.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import java.util.TimeZone;

import org.junit.Test;
import org.telegram.ui.ChatActivity;

/** Requests, storage and background tasks that the app's screens start. */
public class RequestCasesTest extends ScreenTest {

    @Test
    public void timeZoneChangeRefreshesTheDateFormatterOnlyWhenTheZoneDiffers() {
        signIn("+15550001");
        TimeZone zone = TimeZone.getDefault();
        LocaleController locale = LocaleController.getInstance();
        try {
            activity.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            settle();
            // Captured after the first broadcast, so only the repeat broadcast, with the zone
            // unchanged, has to keep this same instance.
            LocaleController.DateFormatter current = locale.dateFormatter;
            activity.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            settle();
            assertSame(current, locale.dateFormatter);
            // Picks a zone that is sure to differ from the current one: Tokyo, or Paris when the
            // default is already Tokyo.
            TimeZone.setDefault(TimeZone.getTimeZone(zone.getID().equals("Asia/Tokyo") ? "Europe/Paris" : "Asia/Tokyo"));
            activity.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            settle();
            assertEquals(TimeZone.getDefault(), locale.dateFormatter.printer.timeZone);
        } finally {
            // Restores the JVM-wide default zone so that later tests do not run in the switched
            // one.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void chatSearchFindsTheServersMessagesAPageAtATime() {
        String[] texts = new String[45];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = "plan " + i;
        }
        PostedRunnablesTest.signInWithChat(this, texts);
        ChatActivity chat = tapThrough("Bob Stone");
        // 46 rows, one more than the 45 texts posted.
        waitFor(() -> chat.adapter.getCount() == 46);
        TextEditorHost screen = tapThrough("More", "Search");
        screen.searchField.requestFocus();
        // An upper-case query against lower-case texts, so the match has to ignore case.
        screen.searchField.setText("PLAN");
        TextEditorHost.SnippetListView list = TextEditorHost.getListView(screen);
        waitFor(() -> list.getAdapter() == TextEditorHost.getSearchAdapter(screen));
        // The first page holds 20 results, newest first.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("plan 44", list.getAdapter().getItem(0));
        // Selecting the last row asks for the next page: 20 grows to 40, then to 45 when only five
        // remain.
        for (int shown : new int[]{40, 45}) {
            list.setSelection(list.getAdapter().getCount() - 1);
            waitFor(() -> list.getAdapter().getCount() == shown);
        }
        // Index 44, the last of the 45, holds the oldest text.
        assertEquals("plan 0", list.getAdapter().getItem(44));
    }

    @Test
    public void locationPickerListsTheVenuesNearbyAndSendsTheTappedOne() {
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Every venue lies north of the fix at 1.5, 2.25. Cafe Blue is 0.001 degrees of latitude
        // away (about 110 m), Pier Bar 0.008 (about 900 m) and Far Inn 0.1 (about 11 km). Only the
        // two nearest may be listed, nearest first.
        server.addVenue("Far Inn", "9 Hill Rd", 1.6, 2.25);
        server.addVenue("Pier Bar", "2 Dock St", 1.508, 2.25);
        server.addVenue("Cafe Blue", "1 Main St", 1.501, 2.25);
        ChatMediaTest.chatWith(this, "Hi");
        LocationScreen screen = tapThrough("More", "Location");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(1.5);
        location.setLongitude(2.25);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        waitFor(() -> screen.venuesView.getChildCount() == 2);
        assertEquals("Cafe Blue", ((TextView) screen.venuesView.getChildAt(0)).getText().toString());
        tap("Pier Bar");
        // The sent text joins the venue's name and address with a comma.
        waitFor(() -> server.textsOf(ChatMediaTest.me, ChatMediaTest.bob).contains("Pier Bar, 2 Dock St"));
    }

    @Test
    public void locationPickerSendsTheTappedCoordinatesAsALocation() {
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        ChatMediaTest.chatWith(this, "Hi");
        tapThrough("More", "Location");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(1.5);
        location.setLongitude(2.25);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Lets the location update reach the screen before the row showing the coordinates to five
        // decimals is tapped.
        idle();
        tap("1.50000, 2.25000");
        waitFor(() -> server.textsOf(ChatMediaTest.me, ChatMediaTest.bob).contains("1.50000, 2.25000"));
    }

    @Test
    public void usernameHintGoesOnceTheServerSaysTheNameIsFree() {
        server.setUsername(server.registerUser("+1 555 0150", "Al", "Ice"), "alice");
        UsernameSettingsFragment screen = openSettings("Username");
        // Typing "Alice" while "alice" is taken has to keep the hint showing, so case alone does
        // not make a name free.
        screen.usernameField.setText("Alice");
        settle();
        assertEquals(View.VISIBLE, screen.hintCell.getVisibility());
        screen.usernameField.setText("alice_lee");
        // Polls until the hint hides after the free name "alice_lee" has been checked.
        waitFor(() -> screen.hintCell.getVisibility() == View.GONE);
    }
}
