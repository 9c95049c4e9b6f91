/*
 * Tests a clipping media period wrapped around a scripted child, and a DASH manifest timeline in
 * static and live form. Child hands out samples at fixed times from one shared stream and records
 * the callback and seek parameters it receives. It also lets a test force seek results and
 * discontinuities, so each clipping rule can be seen from outside. The DASH tests build manifests
 * by hand, including a two-second segment index, and check period fields, uids and the live
 * default position snapped to a segment start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MediaPeriodTest {
    /**
     * Long.MIN_VALUE + 1, the unset time.
     */
    private static final long UNSET = -9223372036854775807L;
    /**
     * Long.MIN_VALUE, reported as the buffered and next-load position once the clip end is
     * reached.
     */
    private static final long END = 0x8000000000000000L;

    /** A period whose stream gives samples at set times; it is also told when the clip is prepared. */
    private static final class Child implements MediaPeriod, ImageCallback {
        final long[] sampleTimes;
        int next;
        ImageCallback callback;
        MediaPeriod prepared;
        long bufferedUs;
        long seekResultUs = -1;
        long discontinuityUs = UNSET;
        SeekParameters seekParameters;

        final SampleStream stream;

        Child(long... sampleTimes) {
            this.sampleTimes = sampleTimes;
            // Each read hands out the next sample time and reads nothing once they run out. next
            // is shared with seekToUs, which rewinds this stream.
            stream = buffer -> {
                if (next >= sampleTimes.length) {
                    return SampleStream.NOTHING_READ;
                }
                buffer.timeUs = sampleTimes[next++];
                return SampleStream.BUFFER_READ;
            };
        }

        @Override public void prepare(ImageCallback callback, long positionUs) { this.callback = callback; }
        @Override public void onResult(MediaPeriod period) { prepared = period; }
        @Override public void onContinueLoadingRequested(SequenceableLoader source) { }
        @Override public void maybeThrowPrepareError() { }
        @Override public TrackGroupArray getTrackGroups() { return new TrackGroupArray(); }
        @Override public long selectTracks(TrackSelection[] selections, boolean[] retain, SampleStream[] streams,
                                           boolean[] reset, long positionUs) {
            for (int i = 0; i < streams.length; i++) {
                // Every selected slot gets the same stream, and a null selection gets null.
                streams[i] = selections[i] == null ? null : stream;
            }
            return positionUs;
        }
        @Override public void discardBuffer(long positionUs, boolean toKeyframe) { }
        @Override public long readDiscontinuity() { return discontinuityUs; }
        @Override public long seekToUs(long positionUs) {
            // Seeks to the first sample at or after the position. The returned time is the
            // position unless seekResultUs forces another.
            next = 0;
            while (next < sampleTimes.length && sampleTimes[next] < positionUs) {
                next++;
            }
            return seekResultUs == -1 ? positionUs : seekResultUs;
        }
        @Override public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
            this.seekParameters = seekParameters;
            return positionUs;
        }
        @Override public long getBufferedPositionUs() { return bufferedUs; }
        @Override public long getNextLoadPositionUs() { return bufferedUs; }
        @Override public boolean continueLoading(long positionUs) { return false; }
        @Override public boolean isLoading() { return false; }
        @Override public void reevaluateBuffer(long positionUs) { }
    }

    private static TrackSelection[] audioSelection() {
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = "audio/mp4a-latm";
        builder.codecs = "mp4a.40.2";
        TrackFormat other = new TrackFormat(new FormatBuilder());
        TrackFormat aac = new TrackFormat(builder);
        // The fixed selection picks the second format in the group, the AAC one.
        FixedSelectionTrack selection = new FixedSelectionTrack(1, 1, new MediaTrackGroup(other, aac));
        assertSame(aac, selection.getSelectedFormat());
        return new TrackSelection[]{selection};
    }

    @Test
    public void clippedPeriodPreparesReadsToTheClipEndAndSeeks() {
        Child child = new Child(1_000, 2_000, 3_000, 4_000);
        ClippingMediaPeriod period = new ClippingMediaPeriod(child, true, 1_000, 3_000);
        // The child's prepared callback is relayed through the clipping period, which reports
        // itself, not the child, to the outer callback.
        period.prepare(child, 1_000);
        child.callback.onResult(child);
        assertSame(period, child.prepared);

        SampleStream[] streams = new SampleStream[1];
        // Selecting tracks at the clip start returns that start, 1_000.
        assertEquals(1_000, period.selectTracks(audioSelection(), new boolean[1], streams, new boolean[1], 1_000));
        DecoderInputBuffer buffer = new DecoderInputBuffer(1, 0);
        // The first read is held back with NOTHING_READ while the start discontinuity is pending.
        // readDiscontinuity then reports 1_000 once, and UNSET after that.
        assertEquals(SampleStream.NOTHING_READ, streams[0].readData(buffer));
        assertEquals(1_000, period.readDiscontinuity());
        assertEquals(UNSET, period.readDiscontinuity());

        assertEquals(SampleStream.BUFFER_READ, streams[0].readData(buffer));
        assertEquals(1_000, buffer.timeUs);
        // This read takes the sample at 2_000. The next one, at 3_000, reaches the clip end and
        // comes back as an end-of-stream buffer.
        streams[0].readData(buffer);
        assertEquals(SampleStream.BUFFER_READ, streams[0].readData(buffer));
        assertEquals(FlaggedBuffer.FLAG_END_OF_STREAM, buffer.flags);

        // Seeking inside the clip rewinds the child. After clear, the next read is a normal sample
        // at 2_000 with no end-of-stream flag.
        assertEquals(2_000, period.seekToUs(2_000));
        buffer.clear();
        streams[0].readData(buffer);
        assertEquals(2_000, buffer.timeUs);
        assertEquals(0, buffer.flags);
    }

    @Test
    public void clippedPeriodKeepsPositionsAndSeeksInsideTheClip() throws Exception {
        Child child = new Child();
        ClippingMediaPeriod period = new ClippingMediaPeriod(child, false, 1_000, 5_000);
        child.bufferedUs = 5_000;
        // The child has buffered to the clip end at 5_000, so both positions report END.
        assertEquals(END, period.getBufferedPositionUs());
        assertEquals(END, period.getNextLoadPositionUs());

        // A seek to the clip start returns at once without asking the child, so the child's seek
        // parameters stay null.
        assertEquals(1_000, period.getAdjustedSeekPositionUs(1_000, new SeekParameters(9, 9)));
        assertNull(child.seekParameters);
        // At 1_500 the tolerances are cut to stay inside the clip: 1_500 - 1_000 = 500 before, and
        // 5_000 - 1_500 = 3_500 after.
        period.getAdjustedSeekPositionUs(1_500, new SeekParameters(2_000, 5_000));
        assertEquals(500, child.seekParameters.toleranceBeforeUs);
        assertEquals(3_500, child.seekParameters.toleranceAfterUs);

        // A child seek result of 6_000 lies past the clip end and is rejected. A discontinuity at
        // 500 lies before the clip start and is rejected too.
        child.seekResultUs = 6_000;
        assertThrows(IllegalArgumentException.class, () -> period.seekToUs(2_000));
        child.discontinuityUs = 500;
        assertThrows(IllegalArgumentException.class, period::readDiscontinuity);

        // With a pending clipping error, the prepared result is not passed on to the outer
        // callback, and the error is thrown by maybeThrowPrepareError.
        period.pendingError = new ClippingError(1);
        period.prepare(child, 1_000);
        period.onResult(child);
        assertNull(child.prepared);
        assertThrows(ClippingError.class, period::maybeThrowPrepareError);
    }

    /** A segment index of two-second segments, as a DASH segment template gives. */
    private static final class TwoSecondSegments implements TimeSource {
        /**
         * The segment count is the period duration divided by two seconds, rounded up.
         */
        @Override public long roundDown(long periodDurationUs) { return (periodDurationUs + 1_999_999) / 2_000_000; }
        /**
         * Gives the number of the segment that holds timeUs.
         */
        @Override public long addDuration(long timeUs, long periodDurationUs) { return timeUs / 2_000_000; }
        /**
         * Gives the start time of a segment. The remaining methods return fixed values.
         */
        @Override public long convertToBase(long segmentNum) { return segmentNum * 2_000_000; }
        @Override public long clampTo(long v, long l) { return 0; }
        @Override public long divideBy(long v, long s) { return 0; }
        @Override public CalendarDate getCalendarAt(long v) { return null; }
        @Override public boolean isEnabled() { return false; }
        @Override public long multiplyBy(long v, long o) { return 0; }
        @Override public long now() { return 0; }
        @Override public long subtractDuration(long m, long d) { return 0; }
    }

    @Test
    public void dashTimelineListsPeriodsOfAStaticManifest() {
        // A static 25 s manifest whose periods start at 0 and at 10 s.
        DashManifest manifest = new DashManifest(false, 25_000_000, UNSET, Arrays.asList(
                new Period("p0", 0, Collections.emptyList()), new Period("p1", 10_000_000, Collections.emptyList())));
        DashManifestTimeline timeline = new DashManifestTimeline(100, 200, 300, 7, 0, 25_000_000, 0,
                manifest, MediaItem.EMPTY, null);
        PeriodHolder period = timeline.getPeriod(1, new PeriodHolder(), true);
        assertEquals("p1", period.id);
        // Period 1's uid is 8: the fourth timeline argument, 7, plus its index.
        assertEquals(8, period.uid);
        // The last period runs to the manifest end: 25_000_000 - 10_000_000.
        assertEquals(15_000_000, period.durationUs);
        assertEquals(10_000_000, period.positionInWindowUs);
        assertEquals(1, timeline.getIndexOfPeriod(8));
        // Lookup needs the Integer uid itself, so the string "8" is not found.
        assertEquals(-1, timeline.getIndexOfPeriod("8"));
        // Only two periods exist, so index 2 is out of range.
        assertThrows(IndexOutOfBoundsException.class, () -> timeline.getUidOfPeriod(2));

        // The single window spans both periods.
        assertEquals(1, timeline.getWindow(0, new WindowHolder(), 0).lastPeriodIndex);
        // This static manifest is refused when the timeline is given a MediaItemTag.
        assertThrows(IllegalArgumentException.class, () -> new DashManifestTimeline(0, 0, 0, 0, 0, 0, 0,
                manifest, MediaItem.EMPTY, new MediaItemTag()));
    }

    @Test
    public void dashTimelineSnapsTheLiveDefaultPositionToASegment() {
        EventStreamDescriptor audio = new EventStreamDescriptor(1, Collections.emptyList());
        // Only the video set, type 2, has a representation, and its two-second segments drive the
        // snapping.
        EventStreamDescriptor video = new EventStreamDescriptor(2,
                Collections.singletonList(new Representation(new TwoSecondSegments())));
        DashManifest manifest = new DashManifest(true, UNSET, 2_000_000,
                Collections.singletonList(new Period("live", 0, Arrays.asList(audio, video))));
        // A 20 s window with a default start of 5 s.
        DashManifestTimeline timeline = new DashManifestTimeline(0, 0, 0, 0, 0, 20_000_000, 5_000_000,
                manifest, MediaItem.EMPTY, new MediaItemTag());
        WindowHolder window = timeline.getWindow(0, new WindowHolder(), 0);
        assertTrue(window.isDynamic);
        // 5_000_000 falls in segment 5 / 2 = 2, whose start is 4_000_000.
        assertEquals(4_000_000, window.defaultPositionUs);
        // Projecting 2 s ahead moves the position to 7_000_000, in segment 3, which starts at
        // 6_000_000.
        assertEquals(6_000_000, timeline.getWindow(0, window, 2_000_000).defaultPositionUs);
        // Projecting 16 s ahead gives 21_000_000, past the 20 s window, so the default position is
        // unset.
        assertEquals(UNSET, timeline.getWindow(0, window, 16_000_000).defaultPositionUs);
    }
}
