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
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPlaybackTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void audioFocusIsRequestedDuckedAndAbandoned() {
        PlayerCore player = new PlayerCore(context, new Handler(Looper.getMainLooper()));
        AudioFocusManager focus = player.audioFocusManager;
        focus.setAudioAttributes(new AudioConfig(AudioAttributes.CONTENT_TYPE_MUSIC, 0, AudioAttributes.USAGE_MEDIA, 1, 0));
        player.volume = 0.8f;
        player.playbackState = 3;

        player.setPlayWhenReady(true);
        assertEquals(1, focus.focusState);
        assertTrue(player.playWhenReady);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        assertNotNull(shadowOf(audioManager).getLastAudioFocusRequest());

        focus.focusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        idle();
        assertEquals(0.16f, player.rendererVolume, 1e-6);
        focus.focusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle();
        assertEquals(0.8f, player.rendererVolume, 1e-6);

        focus.focusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        idle();
        assertTrue(player.playWhenReady);
        assertEquals(1, player.playbackSuppressionReason);
        assertEquals(2, player.playWhenReadyChangeReason);

        focus.focusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        idle();
        assertFalse(player.playWhenReady);
        assertEquals(0, focus.focusState);
        assertNotNull(shadowOf(audioManager).getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void audioFocusIsSkippedForIdlePlayersAndRefusedForTransientUsages() {
        PlayerCore player = new PlayerCore(context, new Handler(Looper.getMainLooper()));
        AudioFocusManager focus = player.audioFocusManager;
        // Without attributes focus is not handled, and playback goes on without it.
        assertEquals(1, focus.updateAudioFocus(3, true));
        assertEquals(0, focus.focusState);
        focus.setAudioAttributes(new AudioConfig(0, 0, AudioAttributes.USAGE_MEDIA, 1, 0));
        assertEquals(-1, focus.updateAudioFocus(3, false));
        assertEquals(1, focus.updateAudioFocus(1, true));
        assertEquals(0, focus.focusState);

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> focus.setAudioAttributes(
                new AudioConfig(0, 0, AudioAttributes.USAGE_ALARM, 1, 0)));
        assertTrue(e.getMessage().contains("USAGE_MEDIA"));
    }

    @Test
    public void standaloneClockAdvancesWithTimeAndSpeed() {
        StandaloneMediaClock clock = new StandaloneMediaClock(null);
        clock.resetPosition(5_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(5_000L, clock.getPositionUs());

        clock.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1_005_000L, clock.getPositionUs());

        clock.setPlaybackParameters(new PlaybackParameters(2f, 1f));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2_005_000L, clock.getPositionUs());
    }

    @Test
    public void colorInfoRoundTripsThroughABundle() {
        ColorInfo info = new ColorInfo(6, 2, 7, new byte[]{1, 2, 3});
        ColorInfo back = (ColorInfo) ColorInfo.CREATOR.fromBundle(info.toBundle());
        assertEquals(info, back);
        assertEquals(info.hashCode(), back.hashCode());
        assertFalse(info.equals(new ColorInfo(6, 2, 7, null)));
        assertEquals("ColorInfo(6, 2, 7, true)", back.toString());
    }

    @Test
    public void contentDataSourceReadsARangeOfAFile() throws Exception {
        File file = new File(context.getCacheDir(), "media.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("0123456789".getBytes("US-ASCII"));
        }
        ContentDataSource source = new ContentDataSource(context);
        int[] transferred = new int[1];
        source.addTransferListener((s, bytes) -> transferred[0] += bytes);
        Uri uri = Uri.fromFile(file);
        assertEquals(4, source.open(new RequestSpec(uri, 2, 4)));
        assertEquals(uri, source.getUri());
        byte[] buffer = new byte[10];
        int read = 0;
        int n;
        while ((n = source.read(buffer, read, buffer.length - read)) != -1) {
            read += n;
        }
        assertEquals("2345", new String(buffer, 0, read, "US-ASCII"));
        assertEquals(4, transferred[0]);
        source.close();
        assertNull(source.getUri());

        assertThrows(DataSourceException.class, () -> source.open(new RequestSpec(uri, 20, 1)));
        assertThrows(DataSourceException.class,
                () -> source.open(new RequestSpec(Uri.fromFile(new File(file.getPath() + ".none")), 0, 1)));
    }

    /** A DRM engine that answers from what the test gives it. */
    private static final class Drm implements DrmBridge {
        final List<String> calls = new ArrayList<>();
        boolean provisioned;
        byte[] offlineKeySetId;
        Exception failure;

        @Override
        public byte[] openSession() throws Exception {
            if (!provisioned) {
                throw new android.media.NotProvisionedException("not provisioned");
            }
            return new byte[]{7};
        }

        @Override
        public Object getKeyRequest(byte[] scope) {
            calls.add("keyRequest " + scope[0]);
            return "key-request";
        }

        @Override
        public byte[] provideKeyResponse(byte[] scope, byte[] response) throws Exception {
            if (failure != null) {
                throw failure;
            }
            calls.add("keys " + scope[0] + " " + response[0]);
            return offlineKeySetId;
        }

        @Override
        public Object getProvisionRequest() {
            return "provision-request";
        }

        @Override
        public void provideProvisionResponse(byte[] response) {
            provisioned = true;
        }
    }

    private static void send(ResultHandler handler, int what, Object request, Object response) {
        handler.handleMessage(Message.obtain(handler, what, Pair.create(request, response)));
    }

    @Test
    public void drmResponsesProvisionAndLoadKeys() {
        Drm drm = new Drm();
        ProvisioningManager provisioning = new ProvisioningManager();
        KeySession session = new KeySession(drm, provisioning, 2, null);
        int[] loaded = new int[1];
        session.eventDispatchers.add(new DrmEventListener() {
            @Override
            public void onKeysLoaded() {
                loaded[0]++;
            }

            @Override
            public void onKeysRestored() {
            }
        });
        ResultHandler handler = new ResultHandler(session, Looper.getMainLooper());

        assertFalse(session.tryOpen());
        assertSame(session, provisioning.provisioningSession);
        send(handler, 0, "provision-request", new byte[]{1});
        assertNull(provisioning.provisioningSession);
        assertTrue(provisioning.sessions.isEmpty());
        assertEquals(3, session.state);
        assertEquals("key-request", session.currentKeyRequest);

        // A reply to another request is dropped.
        send(handler, 1, "old-request", new byte[]{9});
        assertEquals(3, session.state);

        drm.offlineKeySetId = new byte[]{42};
        send(handler, 1, "key-request", new byte[]{5});
        assertEquals(4, session.state);
        assertEquals(1, loaded[0]);
        assertArrayEquals(new byte[]{42}, session.keySetId);
        assertEquals("keys 7 5", drm.calls.get(drm.calls.size() - 1));
    }

    @Test
    public void drmErrorsAndKeyReleaseReachTheSession() {
        Drm drm = new Drm();
        drm.provisioned = true;
        KeySession release = new KeySession(drm, new ProvisioningManager(), 3, new byte[]{3});
        int[] restored = new int[1];
        release.eventDispatchers.add(new DrmEventListener() {
            @Override
            public void onKeysLoaded() {
            }

            @Override
            public void onKeysRestored() {
                restored[0]++;
            }
        });
        ResultHandler handler = new ResultHandler(release, Looper.getMainLooper());
        assertTrue(release.tryOpen());
        release.requestKeys(false);
        assertEquals("keyRequest 3", drm.calls.get(0));
        send(handler, 1, "key-request", new byte[]{1});
        assertEquals(1, restored[0]);
        assertEquals(3, release.state);

        KeySession session = new KeySession(drm, new ProvisioningManager(), 0, null);
        ResultHandler sessionHandler = new ResultHandler(session, Looper.getMainLooper());
        assertTrue(session.tryOpen());
        session.requestKeys(false);
        drm.failure = new IllegalStateException("bad licence");
        send(sessionHandler, 1, "key-request", new byte[]{1});
        assertEquals(1, session.state);
        assertSame(drm.failure, session.lastError);

        ProvisioningManager provisioning = new ProvisioningManager();
        drm.provisioned = false;
        KeySession waiting = new KeySession(drm, provisioning, 0, null);
        assertFalse(waiting.tryOpen());
        Exception refused = new Exception("refused");
        send(new ResultHandler(waiting, Looper.getMainLooper()), 0, "provision-request", refused);
        assertSame(refused, waiting.lastError);
        assertEquals(1, waiting.state);
    }
}
