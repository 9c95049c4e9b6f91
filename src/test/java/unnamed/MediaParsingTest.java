/*
 * Unit-checks media parsing pieces with hand-built inputs: a constant-bitrate seek map, a growable
 * decoder input buffer, an MPEG-4 video reader fed in split chunks, system clock reference
 * parsing, sync-sample lookup, a single-cue subtitle, a discarding track output, event forwarding,
 * video and text track candidates, and caption buffer release. The Output class captures what the
 * reader sends to its track, so formats and sample metadata can be compared with the input stream.
 * Expected values are worked out from the inputs, and several tests also check unset times and
 * thrown exceptions at the edges.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaParsingTest {
    /**
     * Long.MIN_VALUE + 1, which these classes return when a time is unknown.
     */
    private static final long UNSET = -9223372036854775807L;

    @Test
    public void constantBitrateSeekMapMapsTimesToFrames() {
        ConstantBitrateSeekMap map = new ConstantBitrateSeekMap(128_000, 417, 1_000_100, 100, false);
        // The 1_000_000 bytes after the first frame at 100, at 128_000 bits per second, last
        // 1_000_000 * 8 / 128_000 = 62.5 s.
        assertEquals(62_500_000L, map.getDurationUs());
        // 10 s is 160_000 bytes in, and 160_000 / 417 is about 383.7. So the points are the starts
        // of frames 383 and 384, one on each side of 10 s.
        SeekPoints points = map.getSeekPoints(10_000_000L);
        assertEquals(100 + 383 * 417, points.first.position);
        assertEquals(100 + 384 * 417, points.second.position);
        assertTrue(points.first.timeUs < 10_000_000L && points.second.timeUs > 10_000_000L);
        // Past the end the point stays on the last whole frame.
        assertEquals(100 + 1_000_000 - 417, map.getSeekPoints(100_000_000L).first.position);

        // With length and frame size given as -1, the duration stays unset and the upper seek
        // point stays on the first frame at 100.
        ConstantBitrateSeekMap unknown = new ConstantBitrateSeekMap(128_000, -1, -1, 100, false);
        assertEquals(UNSET, unknown.getDurationUs());
        assertEquals(100, unknown.getSeekPoints(5_000_000L).second.position);
    }

    @Test
    public void decoderInputBufferGrowsKeepingDataAndRefusesWhenItMayNot() {
        DecoderInputBuffer buffer = new DecoderInputBuffer(1, 8);
        // Growing the empty buffer adds the constructor's 8 extra bytes to the request: 4 + 8 =
        // 12.
        buffer.ensureCapacity(4);
        assertEquals(12, buffer.data.capacity());
        buffer.data.put(new byte[]{1, 2, 3});
        // Growing keeps the 3 bytes already written. The new capacity is 3 + 20 + 8 = 31, and the
        // position stays at 3.
        buffer.ensureCapacity(20);
        assertEquals(31, buffer.data.capacity());
        assertEquals(3, buffer.data.position());
        // Flipping exposes the copied bytes, so index 1 still holds 2.
        buffer.flipBuffers();
        assertEquals(2, buffer.data.get(1));

        DecoderInputBuffer fixed = new DecoderInputBuffer(0, 0);
        // With both arguments 0 the buffer may not grow. The message gives the current capacity
        // and the size asked for.
        BufferTooSmallException e = assertThrows(BufferTooSmallException.class, () -> fixed.ensureCapacity(16));
        assertEquals("Buffer too small (0 < 16)", e.getMessage());
    }

    /** Records what a reader writes to its track. */
    private static final class Output implements ExtractorOutput, TrackOutput {
        /**
         * The class acts as both the extractor output and its only track: track returns this for
         * any id, so every track the reader makes writes here.
         */
        TrackFormat format;
        final List<long[]> samples = new ArrayList<>();
        int bytes;

        @Override public void seekMap(SeekMap seekMap) { }
        @Override public void endTracks() { }
        @Override public TrackOutput track(int id, int type) { return this; }
        @Override public void format(TrackFormat format) { this.format = format; }
        @Override public void sampleData(int length, ParsableBytes data) {
            // The bytes are skipped by moving the data position past them, and their count is
            // added to bytes.
            bytes += length;
            data.setPosition(data.position + length);
        }
        @Override public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            // Each sample is kept as time, flags, size and offset, in the order the reader sends
            // them.
            samples.add(new long[]{timeUs, flags, size, offset});
        }
    }

    // Headers (VOS, VO, VO id, then a video object layer of object type 1, aspect ratio code 1,
    // time resolution 30 and 320 x 240), a GOV, a key VOP, user data and a VOP that is not a key.
    private static final byte[] MPEG4 = {0, 0, 1, (byte) 0xB0, 1, 0, 0, 1, (byte) 0xB5, 9, 0, 0, 1, 0, 0, 0, 1,
            0x20, 0x00, (byte) 0x84, 0x40, 0x07, (byte) 0xA8, 0x50, 0x20, (byte) 0xF0, (byte) 0xBF,
            0, 0, 1, (byte) 0xB3, 5, 0, 0, 1, (byte) 0xB6, 0x10, 1, 2, 0, 0, 1, (byte) 0xB2, 3, 3,
            0, 0, 1, (byte) 0xB6, 0x50, 4, 0, 0, 1, (byte) 0xB6, 0};

    @Test
    public void mpeg4ReaderSendsTheFormatAndCutsFramesAtStartCodes() {
        byte[] stream = MPEG4;
        Mpeg4VideoReader reader = new Mpeg4VideoReader(null);
        Output output = new Output();
        TrackSetup setup = new TrackSetup(1, 224, 256);
        reader.createTracks(output, setup);
        // The time passed to seek, 40_000 us, is the time both samples come out stamped with.
        reader.seek(0, 40_000L);
        // Fed in two pieces, split inside a start code prefix.
        int split = 28;
        ParsableBytes data = new ParsableBytes();
        data.reset(Arrays.copyOf(stream, split), split);
        reader.consume(data);
        // The second consume must still find the start code whose first bytes arrived in the first
        // piece.
        data.reset(Arrays.copyOfRange(stream, split, stream.length), stream.length - split);
        reader.consume(data);

        assertEquals("video/mp4v-es", output.format.sampleMimeType);
        assertEquals(320, output.format.width);
        assertEquals(240, output.format.height);
        // The header bytes before the GOV become the codec initialization data.
        assertArrayEquals(Arrays.copyOf(stream, 27), output.format.initializationData.get(0));
        // The track is handed the whole stream as sample data, while the two samples cover only 12
        // and 6 of those bytes.
        assertEquals(stream.length, output.bytes);
        assertEquals(2, output.samples.size());
        // The GOV and first VOP form a key frame; the second VOP is not one. User data is left out.
        assertArrayEquals(new long[]{40_000L, 1, 12, 17}, output.samples.get(0));
        assertArrayEquals(new long[]{40_000L, 0, 6, 5}, output.samples.get(1));

        // reset puts the pending time back to unset.
        reader.reset();
        assertEquals(UNSET, reader.pendingTimeUs);
    }

    @Test
    public void headerParserReadsSystemClockReferences() {
        // The 33-bit SCR 0x123456789 with its marker bits, then the mux rate and stuffing bytes.
        byte[] header = {0x66, 0x34, 0x57, 0x3C, 0x4C, 1, 0, 0, 3, 0x55};
        ParsableBytes buffer = new ParsableBytes();
        buffer.reset(header, header.length);
        // From offset 1 the bytes do not form a valid reference, so the read gives UNSET.
        buffer.setPosition(1);
        assertEquals(UNSET, HeaderParser.readTimestamp(buffer));
        buffer.setPosition(0);
        assertEquals(0x1_2345_6789L, HeaderParser.readTimestamp(buffer));
        // A successful read leaves the position where it started.
        assertEquals(0, buffer.position);
        // With the limit cut to 8 bytes, the read gives UNSET as well.
        buffer.reset(header, 8);
        assertEquals(UNSET, HeaderParser.readTimestamp(buffer));
        assertEquals(0x0000_0103, HeaderParser.readBigEndianInt(new byte[]{0, 0, 1, 3}, 0));
    }

    @Test
    public void syncSampleIndexFindsTheNextKeyFrame() {
        // Flags of 1 mark key frames at samples 0 and 3, and times run from 0 to 400 in steps of
        // 100.
        int[] flags = {1, 0, 0, 1, 0};
        SyncSampleIndex index = new SyncSampleIndex(new TrackInfo(), new long[5], new int[5], 100,
                new long[]{0, 100, 200, 300, 400}, flags, 500);
        // The search returns the first key frame at or after the given time. So 100 and 250 both
        // find sample 3, and after 300 none is left, giving -1.
        assertEquals(0, index.findSyncSample(0));
        assertEquals(3, index.findSyncSample(100));
        assertEquals(3, index.findSyncSample(250));
        assertEquals(-1, index.findSyncSample(350));
        // The constructor sets 0x20000000 on the last sample's flags, in the caller's own array.
        assertEquals(0x20000000, flags[4]);
        // Arrays of different lengths are refused.
        assertThrows(IllegalArgumentException.class, () -> new SyncSampleIndex(null, new long[1], new int[2],
                0, new long[2], new int[2], 0));
    }

    @Test
    public void singleCueSubtitleShowsItsCuesFromItsTime() {
        CueGroup cues = new CueGroup(Collections.singletonList("Hello"));
        SingleChunkIndex subtitle = new SingleChunkIndex(1_000L, cues);
        // At its own time of 1_000 the chunk index is already -1. Cues apply from 1_000 on and are
        // empty before it.
        assertEquals(-1, subtitle.getChunkIndex(1_000L));
        assertSame(cues, subtitle.getCues(1_000L));
        assertTrue(subtitle.getCues(500L).isEmpty());
        assertThrows(IllegalArgumentException.class, () -> subtitle.getChunkTimeUs(1));
    }

    @Test
    public void dummyTrackSkipsData() {
        TrackOutput track = new DummyTrackOutput();
        ParsableBytes data = new ParsableBytes();
        data.reset(new byte[10], 10);
        // DummyTrackOutput keeps nothing, but it still advances the data past the 6 bytes it is
        // given.
        track.sampleData(6, data);
        assertEquals(6, data.position);
    }

    @Test
    public void forwardingConsumerPassesTheChildIdOn() {
        Object[] seen = new Object[2];
        EventSink child = new EventSink() {
        };
        new ForwardingConsumer((id, source, timeline) -> {
            seen[0] = id;
            seen[1] = source;
        }, 4).dispatch(child, null);
        assertArrayEquals(new Object[]{4, child}, seen);
    }

    private static TrackFormat video(int width, int height) {
        FormatBuilder builder = new FormatBuilder();
        builder.width = width;
        builder.height = height;
        return new TrackFormat(builder);
    }

    @Test
    public void trackSelectorFlagsVideoLargerThanTheViewportNeeds() {
        SelectorParameters params = new SelectorParameters();
        params.viewportWidth = 1280;
        params.viewportHeight = 720;
        // The viewport is 1280 x 720, set against sizes up to 1920 x 1080 and one of unknown size
        // (-1 x -1).
        MediaTrackGroup group = new MediaTrackGroup(video(640, 360), video(1280, 720), video(1920, 1080), video(-1, -1));
        List candidates = TrackSelectorImpl.videoCandidates(params, new int[]{2}, 0, group, new int[4]);
        // Sizes that fit the viewport are flagged within the limit. 1920 x 1080 exceeds it, and
        // the unknown size is not counted as within.
        assertEquals("[true, true, false, false]", candidates.stream().map(c -> ((VideoTrackCandidate) c).withinLimit).toList().toString());
        // The fourth text candidate reports the language passed in, "de".
        assertEquals("de", ((TextTrackCandidate) TrackSelectorImpl.textCandidates(params, "de", 0, group, new int[4]).get(3)).language);
    }

    @Test
    public void releasedCaptionBufferGoesBackClearedToThePool() {
        CaptionDecoder decoder = new CaptionDecoder();
        CaptionOutputBuffer buffer = new CaptionOutputBuffer();
        buffer.subtitle = "cue";
        // Releasing puts the buffer back in the available queue and clears its subtitle, so a
        // reused buffer starts empty.
        decoder.releaseOutputBuffer(buffer);
        assertSame(buffer, decoder.availableOutputBuffers.poll());
        assertEquals(null, buffer.subtitle);
    }
}
