/*
 * Exercises unrelated pieces through their public calls under Robolectric, one group per test: a
 * location settings request sent over a binder and its failure path, per-preset weights saved to
 * account preferences, JSON writing of a map, a value slider, a deferred paint-region restore,
 * hover-delayed submenus and request cancelling, lifecycle listeners and scoped client
 * connections, and per-chat notification sounds. Most objects are built fresh in each test.
 * SettingsStore and ChatManager are fetched with getInstance(0), and their stored preferences are
 * read back to check what was written. Steps that depend on time or posted work are driven by
 * idling the Robolectric main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import java.io.File;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.tgnet.TLRPC$TL_notificationSoundLocal;
import org.telegram.tgnet.TLRPC$TL_notificationSoundNone;
import org.telegram.tgnet.TLRPC$TL_notificationSoundRingtone;

/** Library cases run from their owners' public calls. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    @Test
    public void settingsRequestIsSentOneWayWeightIsKeptPerPresetAndValuesAreWrittenAsJson() throws Exception {
        // The stub records the last settings request it receives, so the test can check what
        // reached the service side.
        LocationServiceStub service = new LocationServiceStub();
        List requests = new ArrayList(List.of(new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).build()));
        // One high-accuracy request with a 1000 ms interval is sent. The Task is checked right
        // away without waiting, so it is already complete when sendRequest returns.
        Task sent = new LocationSettingsClient(new ApiClientWrapper(service)).sendRequest(new LocationSettingsRequest(requests, true, false));
        assertEquals(1, service.lastRequest.requests.size());
        assertTrue(sent.isSuccessful());
        // A successful send yields a null result rather than a response object.
        assertNull(sent.getResult());
        // Every transaction on this binder throws, like a remote process that has gone away.
        Binder failing = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        // Even with a null request, the call itself does not throw. The RemoteException comes back
        // as the cause of the failed Task's exception.
        Task failed = new LocationSettingsClient(new ApiClientWrapper(failing)).sendRequest(null);
        assertFalse(failed.isSuccessful());
        assertTrue(failed.getException().getCause() instanceof RemoteException);

        // The ViewUtils for account 0 starts at the store's default weight before any preset is
        // chosen.
        ViewUtils view = new ViewUtils(0);
        assertEquals(SettingsStore.getInstance(0).defaultWeight, view.weight.getWeight(), 0f);
        WeightPreset first = new WeightPreset(0.25f);
        WeightPreset second = new WeightPreset(0.75f);
        // Setting playlistListener selects the active preset, and weight reads and writes then go
        // to that preset.
        ViewUtils.getState(view).playlistListener = first;
        view.weight.setWeight(0.5f);
        assertEquals(0.5f, view.weight.getWeight(), 0f);
        // The weight is saved under "weight_" plus the preset's index in WeightPreset.values, so
        // the index of first decides the key. The same value is also pushed to view.applied.
        assertEquals(0.5f, SettingsStore.getInstance(0).preferences.getFloat("weight_" + WeightPreset.values.indexOf(first), 0f), 0f);
        assertEquals(0.5f, view.applied.weight, 0f);
        // Each preset keeps its own weight: switching to second gives its 0.75, not the 0.5 just
        // set on first.
        ViewUtils.getState(view).playlistListener = second;
        assertEquals(0.75f, view.weight.getWeight(), 0f);

        Map<String, Object> event = new LinkedHashMap<>();
        event.put("source", "app");
        event.put("codes", List.of(1, 2));
        // The null-valued entry is dropped from the output, and the LinkedHashMap keeps source
        // ahead of codes.
        event.put("extra", null);
        StringWriter json = new StringWriter();
        new JsonConfig(Map.of(), Map.of(), null, true).writeJson(event, json);
        // The output has no spaces and writes the list as a JSON array.
        assertEquals("{\"source\":\"app\",\"codes\":[1,2]}", json.toString());
    }

    @Test
    public void sliderTellsOnlyUserChangesAndPaintUndoRestoresTheSavedRegion() {
        ValueSlider slider = new ValueSlider(RuntimeEnvironment.getApplication());
        slider.minValue = 0;
        slider.maxValue = 10;
        List<Float> told = new ArrayList<>();
        slider.listener = (source, value) -> told.add(value);
        // The boolean marks a user change: 0.25 of the range 0 to 10 gives 2.5, and the listener
        // hears it.
        slider.delegate.onProgressChanged(0.25f, true);
        // A non-user change still moves the value to 5, but the listener is not called, so told
        // holds only 2.5.
        slider.delegate.onProgressChanged(0.5f, false);
        assertEquals(5f, slider.value, 0);
        assertEquals(List.of(2.5f), told);
        // With progress at 0.25 (value 2.5), the content description reads as the whole number 3.
        slider.progressBar.progress = 0.25f;
        assertEquals("3", slider.delegate.getContentDescription().toString());

        Bitmap canvas = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        canvas.eraseColor(Color.RED);
        // Work the owner posts goes to this main-looper handler, so it runs only when the test
        // idles the looper.
        DelayedOwner owner = new DelayedOwner(new Handler(Looper.getMainLooper()), canvas);
        // Saving the 2 x 2 region from (1,1) to (3,3) returns a tree whose source is a File
        // holding the saved pixels.
        SegmentTree saved = owner.save(new RectF(1, 1, 3, 3));
        canvas.eraseColor(Color.BLUE);
        // Restore is posted rather than done in place, so right after the call the region is still
        // blue.
        owner.restore(saved);
        assertEquals(Color.BLUE, canvas.getPixel(1, 1));
        // Running the posted task copies red back into the region and leaves pixel (0,0), outside
        // it, blue. It also deletes the saved file.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, canvas.getPixel(2, 2));
        assertEquals(Color.BLUE, canvas.getPixel(0, 0));
        assertFalse(((File) saved.source).exists());
    }

    @Test
    public void hoverOpensTheSubmenuAfterTheDelayAndAnOwnerCancelsItsRequests() {
        CascadingPopup popup = new CascadingPopup();
        MenuModel root = new MenuModel();
        MenuModel sub = new MenuModel();
        popup.show(root);
        popup.show(sub);
        // The proxy answers true to isEnabled and hasSubMenu and null to every other method. That
        // is enough for the item to open a submenu on hover.
        MenuItemEntry item = (MenuItemEntry) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {MenuItemEntry.class},
                (p, m, a) -> m.getName().equals("isEnabled") || m.getName().equals("hasSubMenu") ? (Object) true : null);
        // Scheduling only queues the open, so the menu at depth 1 is still sub until the delay
        // passes.
        popup.hoverListener.scheduleNext(root, item);
        assertSame(sub, popup.shownMenus.get(1).menu);
        // Advancing the main looper 200 ms fires the hover delay.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // The next menu closes silently and the hovered item's submenu shows in its place.
        MenuModel opened = popup.shownMenus.get(1).menu;
        assertFalse(sub.open);
        assertTrue(opened != sub && popup.showing && popup.shownMenus.size() == 2);
        // A menu that is not shown opens nothing; a cancelled hover opens nothing.
        popup.hoverListener.scheduleNext(new MenuModel(), item);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        popup.hoverListener.scheduleNext(root, item);
        // Cancelling for the same menu and item drops the queued open before its delay ends.
        popup.hoverListener.cancelScheduled(root, item);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertSame(opened, popup.shownMenus.get(1).menu);

        RequestOwner owner = new RequestOwner();
        PendingRequest request = new PendingRequest(owner);
        // The owner's pendingRequests list is filled by hand. cancelRequests both marks each entry
        // cancelled and clears the list.
        owner.pendingRequests.add(request);
        owner.cancelRequests();
        assertTrue(request.cancelled && owner.pendingRequests.isEmpty());
    }

    @Test
    public void lifecycleListenersAreToldUntilRemovedAndClientsConnectWithTheirScopes() {
        LifecycleOwner owner = new LifecycleOwner();
        List<String> told = new ArrayList<>();
        LifecycleListener listener = new LifecycleListener() {
            public void onStart() {
                told.add("start");
            }

            public void onStop() {
                told.add("stop");
            }

            public void onDestroy() {
                told.add("destroy");
            }
        };
        owner.addListener(listener);
        owner.onStart();
        owner.onStop();
        owner.onDestroy();
        // After removal, the owner's next onStart reaches no one, so the recorded list stops at
        // destroy.
        owner.removeListener(listener);
        owner.onStart();
        assertEquals(List.of("start", "stop", "destroy"), told);

        // The client asks for the email scope, and the other four constructor arguments are null.
        ClientManager clients = new ClientManager(Set.of("email"), null, null, null, null);
        // A call made before connect is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> clients.execute(new PendingCall()));
        clients.connect();
        PendingCall call = new PendingCall();
        // Once connected, execute hands back the same call object, and the requested scopes appear
        // in the registry.
        assertSame(call, clients.execute(call));
        assertTrue(clients.isConnected());
        assertEquals(Set.of("email"), clients.registry.scopes);
        // Disconnecting empties the registered scopes as well as ending the connection.
        clients.disconnect();
        assertFalse(clients.isConnected());
        assertTrue(clients.registry.scopes.isEmpty());
    }

    @Test
    public void chatSoundIsSavedAndTopicsFallBackToTheChat() {
        ChatManager account = ChatManager.getInstance(0);
        // All three saves share one editor. Editor changes reach the preferences only on commit,
        // so the reads come after it.
        SharedPreferences.Editor editor = account.sounds.getPreferences().edit();
        TLRPC$TL_notificationSoundLocal local = new TLRPC$TL_notificationSoundLocal();
        local.title = "Chime";
        local.path = "/sounds/chime.ogg";
        // A local sound saved for id 42, topic 0, stores its path for the chat itself.
        account.sounds.saveNotificationSound(local, editor, 42L, 0, 0);
        TLRPC$TL_notificationSoundRingtone ringtone = new TLRPC$TL_notificationSoundRingtone();
        ringtone.id = 77L;
        // A ringtone saved for topic 5 of the same id stores its document id 77, which also lands
        // in soundCache.
        account.sounds.saveNotificationSound(ringtone, editor, 42L, 5, 0);
        // With id 0 and a last argument of 1, the none sound is written to the global key
        // GlobalSoundPath as NoSound.
        account.sounds.saveNotificationSound(new TLRPC$TL_notificationSoundNone(), editor, 0L, 0, 1);
        editor.commit();

        assertEquals("/sounds/chime.ogg", account.sounds.getSoundPath(0, 42L));
        // Topic 5 was saved without a path, so its lookup falls back to the chat's chime path.
        assertEquals("/sounds/chime.ogg", account.sounds.getSoundPath(5, 42L));
        assertEquals(77L, account.sounds.getDocumentId(5, 42L));
        // The chat entry at topic 0 holds no document id, so it reads 0 rather than topic 5's 77.
        assertEquals(0L, account.sounds.getDocumentId(0, 42L));
        assertEquals(List.of(77L), new ArrayList<>(account.soundCache));
        assertEquals("NoSound", account.sounds.getPreferences().getString("GlobalSoundPath", null));
        // An id with nothing saved gives null, not the global NoSound setting.
        assertNull(account.sounds.getSoundPath(0, 43L));
    }
}
