/*
 * Exercises playback pieces under Robolectric on the main looper: audio focus, release of an event
 * dispatcher, the standalone clock, bundle round trips, a content data source and DRM key
 * sessions. Work posted to the main looper runs only when a test calls idle() or idleFor, so each
 * check on a posted effect comes after such a call. The DRM tests drive KeySession with a fake
 * engine and hand replies straight to ResultHandler.handleMessage, so no looper is involved there.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPlaybackTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs every task already due on the main looper; without it, focus changes and release events
     * posted there would not have happened yet.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void audioFocusIsRequestedAndAbandoned() {
        PlayerCore player = new PlayerCore(context, new Handler(Looper.getMainLooper()));
        AudioFocusManager focus = player.audioFocusManager;
        focus.setAudioAttributes(new AudioConfig(AudioAttributes.CONTENT_TYPE_MUSIC, 0, AudioAttributes.USAGE_MEDIA, 1, 0));
        // Sets playbackState to 3 directly rather than loading any media.
        player.playbackState = 3;

        player.setPlayWhenReady(true);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Takes the listener the player gave the shadowed AudioManager, so the test can act as the
        // system and report focus changes.
        AudioManager.OnAudioFocusChangeListener system = shadowOf(audioManager).getLastAudioFocusRequest().listener;

        // A transient loss must leave playWhenReady set; only the full loss below clears it, and
        // that loss also abandons the focus request.
        system.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        idle();
        assertTrue(player.getPlayWhenReady());

        system.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        idle();
        assertFalse(player.getPlayWhenReady());
        assertNotNull(shadowOf(audioManager).getLastAbandonedAudioFocusRequest());

        // An idle player holds no focus; a usage that wants only transient focus is refused.
        assertEquals(-1, focus.updateAudioFocus(1, false));
        assertThrows(IllegalArgumentException.class, () -> focus.setAudioAttributes(
                new AudioConfig(0, 0, AudioAttributes.USAGE_ALARM, 1, 0)));
    }

    @Test
    public void releaseSendsTheReleaseEventThenDropsTheListeners() {
        EventDispatcher dispatcher = new EventDispatcher();
        List<Integer> events = new ArrayList<>();
        dispatcher.listeners.list.add(events::add);
        // Release sends event 1028 to each listener. The second release, after idle(), must add
        // nothing because the listeners are gone, so the list holds exactly one entry.
        dispatcher.release();
        idle();
        dispatcher.release();
        idle();
        assertEquals(List.of(1028), events);
    }

    @Test
    public void standaloneClockAdvancesWithTimeAndSpeed() {
        // While stopped the clock keeps its 5,000 us position, even though a second of looper time
        // passes.
        StandaloneMediaClock clock = new StandaloneMediaClock(null);
        clock.resetPosition(5_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(5_000L, clock.getPositionUs());

        // After start, one second at speed 1 adds 1,000,000 us: 5,000 + 1,000,000 = 1,005,000.
        clock.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1_005_000L, clock.getPositionUs());

        // At speed 2, half a second adds 2 × 500,000 = 1,000,000 us, giving 2,005,000. This holds
        // only if the time before the change still counts at speed 1.
        clock.setPlaybackParameters(new PlaybackParameters(2f, 1f));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2_005_000L, clock.getPositionUs());
    }

    @Test
    public void colorInfoRoundTripsThroughABundle() {
        // The round trip through toBundle and CREATOR.fromBundle must keep all four fields,
        // including the contents of the byte array. The instance with a null array shows that
        // equality looks at that array.
        ColorInfo info = new ColorInfo(6, 2, 7, new byte[]{1, 2, 3});
        ColorInfo back = (ColorInfo) ColorInfo.CREATOR.fromBundle(info.toBundle());
        assertEquals(info, back);
        assertFalse(info.equals(new ColorInfo(6, 2, 7, null)));
        // A bundle holding only the usage key must yield the other fields at 0, 0, 1 and 0, as in
        // the instance it is compared with.
        Bundle audio = new Bundle();
        audio.putInt(AudioConfig.KEY_USAGE, 2);
        assertEquals(new AudioConfig(0, 0, 2, 1, 0), AudioConfig.CREATOR.fromBundle(audio));
    }

    @Test
    public void contentDataSourceReadsARangeOfAFile() throws Exception {
        // Writes ten ASCII digits so that a byte range can be checked by its text.
        File file = new File(context.getCacheDir(), "media.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("0123456789".getBytes("US-ASCII"));
        }
        ContentDataSource source = new ContentDataSource(context);
        int[] transferred = new int[1];
        source.addTransferListener((s, bytes) -> transferred[0] += bytes);
        Uri uri = Uri.fromFile(file);
        // Opening at position 2 for 4 bytes reports a length of 4, and the reads then return the
        // digits 2 to 5.
        assertEquals(4, source.open(new RequestSpec(uri, 2, 4)));
        byte[] buffer = new byte[10];
        int read = 0;
        int n;
        // Reads until -1 marks the end of the requested range. A read may return fewer bytes than
        // asked for, so the offset moves on by n each time.
        while ((n = source.read(buffer, read, buffer.length - read)) != -1) {
            read += n;
        }
        assertEquals("2345", new String(buffer, 0, read, "US-ASCII"));
        // The transfer listener sees the total of 4 bytes, however many read calls that took.
        assertEquals(4, transferred[0]);
        source.close();

        // Position 20 lies past the end of the ten-byte file, so opening fails with
        // DataSourceException.
        assertThrows(DataSourceException.class, () -> source.open(new RequestSpec(uri, 20, 1)));
    }

    /** A DRM engine that answers from what the test gives it, and a listener that counts. */
    private static final class Drm implements DrmBridge, DrmEventListener {
        /**
         * State the test sets and reads. lastCall records the latest key call using the first byte
         * of each array, and provisioned gates openSession. offlineKeySetId is what a key response
         * returns, failure makes provideKeyResponse throw, and the counters record listener
         * callbacks.
         */
        String lastCall;
        boolean provisioned;
        byte[] offlineKeySetId;
        Exception failure;
        int loaded;
        int removed;

        /**
         * Until provisioned, this throws the platform's NotProvisionedException, which sends the
         * session into provisioning. Once provisioned, the session id is the single byte 7.
         */
        @Override public byte[] openSession() throws Exception {
            if (!provisioned) {
                throw new android.media.NotProvisionedException("not provisioned");
            }
            return new byte[]{7};
        }
        @Override public Object getKeyRequest(byte[] scope) {
            lastCall = "keyRequest " + scope[0];
            return "key-request";
        }
        @Override public byte[] provideKeyResponse(byte[] scope, byte[] response) throws Exception {
            if (failure != null) {
                throw failure;
            }
            lastCall = "keys " + scope[0] + " " + response[0];
            return offlineKeySetId;
        }
        @Override public Object getProvisionRequest() { return "provision-request"; }
        @Override public void provideProvisionResponse(byte[] response) { provisioned = true; }
        @Override public void onKeysLoaded() { loaded++; }
        @Override public void onKeysRemoved() { removed++; }
    }

    /**
     * Delivers a reply synchronously on a new ResultHandler, with the request and response paired
     * as the message object. In these tests, what 0 carries a provisioning reply and what 1
     * carries a key reply.
     */
    private static void send(KeySession session, int what, Object request, Object response) {
        ResultHandler handler = new ResultHandler(session, Looper.getMainLooper());
        handler.handleMessage(Message.obtain(handler, what, Pair.create(request, response)));
    }

    @Test
    public void drmResponsesProvisionAndLoadKeys() {
        Drm drm = new Drm();
        ProvisioningManager provisioning = new ProvisioningManager();
        // Mode 2 with no key set id. The fake is added as an event dispatcher so that it counts
        // loaded and removed keys.
        KeySession session = new KeySession(drm, provisioning, 2, null);
        session.eventDispatchers.add(drm);

        // Opening fails while unprovisioned and makes this session the one that provisioning waits
        // on.
        assertFalse(session.tryOpen());
        assertSame(session, provisioning.provisioningSession);
        // The provisioning reply to the matching request clears the pending session and reopens it
        // to request keys. That leaves state 3, with the fake's key request as the current one.
        send(session, 0, "provision-request", new byte[]{1});
        assertNull(provisioning.provisioningSession);
        assertTrue(provisioning.sessions.isEmpty());
        assertEquals(3, session.state);
        assertEquals("key-request", session.currentKeyRequest);

        // A reply to another request is dropped.
        send(session, 1, "old-request", new byte[]{9});
        assertEquals(3, session.state);

        // The key reply now returns key set id 42. The fake records scope 7 (the session id) and
        // response byte 5, hence "keys 7 5".
        drm.offlineKeySetId = new byte[]{42};
        send(session, 1, "key-request", new byte[]{5});
        assertEquals(4, session.state);
        assertEquals(1, drm.loaded);
        assertArrayEquals(new byte[]{42}, session.keySetId);
        assertEquals("keys 7 5", drm.lastCall);
    }

    @Test
    public void drmErrorsAndKeyReleaseReachTheSession() {
        Drm drm = new Drm();
        drm.provisioned = true;
        // Mode 3 with key set id 3: requestKeys uses that id as the scope, not a session id, so
        // the fake logs "keyRequest 3".
        KeySession release = new KeySession(drm, new ProvisioningManager(), 3, new byte[]{3});
        release.eventDispatchers.add(drm);
        assertTrue(release.tryOpen());
        release.requestKeys(false);
        assertEquals("keyRequest 3", drm.lastCall);
        // The reply to a release request fires onKeysRemoved instead of onKeysLoaded and leaves
        // the session in state 3.
        send(release, 1, "key-request", new byte[]{1});
        assertEquals(1, drm.removed);
        assertEquals(0, drm.loaded);
        assertEquals(3, release.state);

        KeySession session = new KeySession(drm, new ProvisioningManager(), 0, null);
        assertTrue(session.tryOpen());
        session.requestKeys(false);
        // A failure thrown while keys are provided moves the session to state 1 and keeps that
        // same exception object as lastError.
        drm.failure = new IllegalStateException("bad licence");
        send(session, 1, "key-request", new byte[]{1});
        assertEquals(1, session.state);
        assertSame(drm.failure, session.lastError);
    }
}
