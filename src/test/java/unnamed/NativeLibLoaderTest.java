/*
 * Tests NativeLibLoader under Robolectric across several jobs: finding a native library in base
 * and split APKs, reading the codec list, choosing between local and remote module versions,
 * deep-copying thread-group trees, and loading a clock offset from an NTP server. The library test
 * writes real zip files to a temp directory and points the application info at them. The NTP test
 * runs a one-shot responder on a loopback socket and sets the static host, port and available
 * fields of ClockSource before the call.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class NativeLibLoaderTest {

    /**
     * Writes a zip at dir/name with one entry per given name, each entry holding its own name as
     * bytes, and returns the path.
     */
    private static String apk(File dir, String name, String... entries) throws Exception {
        File file = new File(dir, name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(entry.getBytes());
                zip.closeEntry();
            }
        }
        return file.getPath();
    }

    @Test
    public void findsTheLibraryForTheFirstMatchingAbiAcrossSplitApks() throws Exception {
        File dir = Files.createTempDirectory("apks").toFile();
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo info = context.getApplicationInfo();
        // The base APK holds only an x86 library with another name, so the match has to come from
        // the split.
        info.sourceDir = apk(dir, "base.apk", "classes.dex", "lib/x86/libother.so");
        info.splitSourceDirs = new String[] {apk(dir, "split.apk", "lib/armeabi-v7a/libcore.so", "lib/arm64-v8a/libcore.so")};

        List<String> logged = new ArrayList<>();
        // ABIs are tried in the given order, so arm64-v8a wins over armeabi-v7a even though both
        // exist. Each lookup is logged, starting with the base APK.
        ApkLibraryEntry found = NativeLibLoader.findNativeLibrary(context, new String[] {"arm64-v8a", "armeabi-v7a"},
                "libcore.so", (format, args) -> logged.add(String.format(format, args)));
        assertEquals("lib/arm64-v8a/libcore.so", found.entry.getName());
        // Reading the entry through the returned ZipFile yields its own name, which shows it is
        // the right entry. The caller must close that ZipFile.
        try (InputStream in = found.zipFile.getInputStream(found.entry)) {
            assertEquals("lib/arm64-v8a/libcore.so", new String(in.readAllBytes()));
        }
        found.zipFile.close();
        assertTrue(logged.get(0).startsWith("Looking for lib/arm64-v8a/libcore.so in APK " + info.sourceDir));

        // An ABI present in no APK gives null.
        assertNull(NativeLibLoader.findNativeLibrary(context, new String[] {"mips"}, "libcore.so", (f, a) -> { }));
        String[] abis = NativeLibLoader.listLibraryAbis(context, "libcore.so");
        // Sorted so the check does not depend on the order listLibraryAbis returns.
        Arrays.sort(abis);
        assertArrayEquals(new String[] {"arm64-v8a", "armeabi-v7a"}, abis);
    }

    @Test
    public void codecListCompatReadsTheDeviceCodecs() {
        // Registers one AAC decoder with the shadow codec list, so the count is 1 and index 0 is
        // that codec.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2)).build())
                .build());
        NativeLibLoader codecs = new NativeLibLoader();
        assertEquals(1, codecs.getCodecCount());
        MediaCodecInfo info = codecs.getCodecInfo(0);
        assertEquals("test.aac.decoder", info.getName());
        // With this codec list, secure playback is reported for video/avc but not for video/hevc.
        assertTrue(codecs.supportsSecurePlayback("secure-playback", "video/avc", null));
        assertEquals(false, codecs.supportsSecurePlayback("secure-playback", "video/hevc", null));
    }

    /**
     * A lookup that returns fixed local and remote versions for any context and module id.
     */
    private static ResourceLookup versions(int local, int remote) {
        return new ResourceLookup() {
            @Override
            public int getLocalVersion(Context context, String moduleId) {
                return local;
            }

            @Override
            public int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
                return remote;
            }
        };
    }

    @Test
    public void versionPoliciesPickLocalOrRemote() {
        NativeLibLoader highest = new NativeLibLoader();
        // Default policy: a higher remote version gives 1, equal versions give -1, and no version
        // on either side gives 0.
        assertEquals(1, highest.compareInstallState(null, "m", versions(3, 5)).selection);
        assertEquals(-1, highest.compareInstallState(null, "m", versions(5, 5)).selection);
        assertEquals(0, highest.compareInstallState(null, "m", versions(0, 0)).selection);
        // Policy 13: any local version gives -1 and reports the remote version as 0. Only when
        // there is no local version does it give 1.
        NativeLibLoader preferLocal = new NativeLibLoader(13);
        ResolveResult local = preferLocal.compareInstallState(null, "m", versions(2, 9));
        assertEquals(-1, local.selection);
        assertEquals(0, local.remoteVersion);
        assertEquals(1, preferLocal.compareInstallState(null, "m", versions(0, 9)).selection);
    }

    @Test
    public void deepCopySharesFramesAndStopsAtCycles() {
        // Two threads share one frame, and that frame links back to the group, forming a cycle.
        List<ThreadNode> threads = new ArrayList<>();
        GroupNode group = new GroupNode("main", threads);
        FrameNode shared = new FrameNode("run", "A.java", 3, 1, group);
        threads.add(new ThreadNode("t1", List.of(shared)));
        threads.add(new ThreadNode("t2", List.of(shared)));
        // Copying the shared frame once keeps it shared across both copied threads, and its group
        // link points to the copied group instead of looping back through the original.
        GroupNode copy = NativeLibLoader.copyGroup(new CopyContext(), group);
        assertEquals("main", copy.getName());
        FrameNode first = copy.getThreads().get(0).frames.get(0);
        assertSame(first, copy.getThreads().get(1).frames.get(0));
        assertSame(copy, first.group);
        assertTrue(first != shared);
    }

    @Test
    public void clockOffsetIsLoadedOnceFromTheNtpServer() throws Exception {
        long serverTime = 1_700_000_000_000L;
        // Port 0 takes a free loopback port, which ClockSource.port is then set to.
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            Thread responder = new Thread(() -> {
                try {
                    byte[] packet = new byte[48];
                    DatagramPacket request = new DatagramPacket(packet, 48);
                    server.receive(request);
                    byte[] reply = new byte[48];
                    reply[0] = 0x1c;
                    reply[1] = 1;
                    // Copies the request's transmit timestamp (bytes 40 to 47) into the reply's
                    // originate field at 24, as an NTP reply does.
                    System.arraycopy(packet, 40, reply, 24, 8);
                    // Converts server milliseconds to whole seconds on the NTP scale and writes
                    // them big-endian into the receive and transmit timestamps at 32 and 40,
                    // leaving the fraction bytes zero.
                    long seconds = serverTime / 1000 + 2208988800L;
                    for (int at : new int[] {32, 40}) {
                        for (int i = 0; i < 4; i++) {
                            reply[at + i] = (byte) (seconds >> (24 - 8 * i));
                        }
                    }
                    server.send(new DatagramPacket(reply, 48, request.getSocketAddress()));
                } catch (Exception ignored) {
                }
            });
            responder.start();
            ClockSource.host = "localhost";
            ClockSource.port = server.getLocalPort();
            // Clearing available makes updateTimestamp query the server.
            ClockSource.available = false;
            new NativeLibLoader().updateTimestamp();
            // Joining makes sure the responder has finished before the socket closes.
            responder.join();
        }
        assertTrue(ClockSource.available);
        // time is an offset: added to elapsedRealtime, it should give the server clock, here
        // within a minute.
        long serverNow = ClockSource.time + SystemClock.elapsedRealtime();
        assertTrue(Math.abs(serverNow - serverTime) < 60_000);
        // Plants a marker offset that a fresh load would overwrite.
        ClockSource.time = 5;
        // Already loaded: the server, now closed, is not asked again.
        new NativeLibLoader().updateTimestamp();
        assertEquals(5, ClockSource.time);
    }
}
