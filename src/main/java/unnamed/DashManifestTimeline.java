/*
 * Presents a DASH manifest as a timeline with one window whose periods are the manifest's periods.
 * Period uids are Integers equal to firstPeriodIndex plus the period index. getIndexOfPeriod and
 * getUidOfPeriod convert between uids and indices. getPeriod places each period relative to the
 * window, and getWindow fills a WindowHolder, shifting the position for dynamic manifests that
 * have no duration. All fields are fixed at construction.
 */
package unnamed;

import java.util.List;

public final class DashManifestTimeline extends AbstractTimeline {
    public final long windowStartTimeMs;
    public final long windowDurationUs;
    public final long windowDefaultPositionUs;
    public final int firstPeriodIndex;
    public final long offsetInFirstPeriodUs;
    public final long windowEndPositionUs;
    public final long positionInFirstPeriodUs;
    public final DashManifest manifest;
    public final MediaItem mediaItem;
    public final MediaItemTag tag;

    public DashManifestTimeline(long windowStartTimeMs, long windowDurationUs, long windowDefaultPositionUs, int firstPeriodIndex, long offsetInFirstPeriodUs, long windowEndPositionUs, long positionInFirstPeriodUs, DashManifest dashManifest, MediaItem mediaItem, MediaItemTag mediaItemTag) {
        // A tag must be given for a dynamic manifest and left null for a static one; any mismatch
        // fails the argument check.
        Assertions.checkArgument(dashManifest.dynamic == (mediaItemTag != null));
        this.windowStartTimeMs = windowStartTimeMs;
        this.windowDurationUs = windowDurationUs;
        this.windowDefaultPositionUs = windowDefaultPositionUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.offsetInFirstPeriodUs = offsetInFirstPeriodUs;
        this.windowEndPositionUs = windowEndPositionUs;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.manifest = dashManifest;
        this.mediaItem = mediaItem;
        this.tag = mediaItemTag;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        int periodIndex;
        // With firstPeriodIndex 5 and three periods, uid 7 maps to index 2, while uid 4, uid 8 or
        // any non-Integer gives -1.
        if ((uid instanceof Integer) && (periodIndex = ((Integer) uid).intValue() - this.firstPeriodIndex) >= 0 && periodIndex < getPeriodCount()) {
            return periodIndex;
        }
        return -1;
    }

    @Override
    public final PeriodHolder getPeriod(int periodIndex, PeriodHolder periodHolder, boolean setIds) {
        Assertions.checkIndex(periodIndex, getPeriodCount());
        DashManifest dashManifest = this.manifest;
        // Id and uid are filled only when setIds is true; otherwise both are null.
        String id = setIds ? dashManifest.getPeriod(periodIndex).id : null;
        Integer uid = setIds ? Integer.valueOf(this.firstPeriodIndex + periodIndex) : null;
        long periodDurationUs = dashManifest.getPeriodDurationUs(periodIndex);
        // This is the period's start relative to the first period, minus the offset into the first
        // period. With starts of 0 and 10 s and an offset of 3 s, period 1 sits at 7 s in the
        // window and period 0 at -3 s.
        long positionInWindow = dashManifest.getPeriod(periodIndex).startUs - dashManifest.getPeriod(0).startUs - this.offsetInFirstPeriodUs;
        periodHolder.set(id, uid, 0, periodDurationUs, positionInWindow, EmptyConstants.EMPTY, false);
        return periodHolder;
    }

    @Override
    public final int getPeriodCount() {
        return this.manifest.getPeriodCount();
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Assertions.checkIndex(periodIndex, getPeriodCount());
        return Integer.valueOf(this.firstPeriodIndex + periodIndex);
    }

    @Override
    public final WindowHolder getWindow(int windowIndex, WindowHolder windowHolder, long positionProjectionUs) {
        Assertions.checkIndex(windowIndex, 1);
        DashManifest dashManifest = this.manifest;
        int periodIndex = 0;
        // Only a dynamic manifest whose durationUs equals the sentinel constant, while
        // minUpdatePeriodUs does not, gets this adjustment; the same condition is passed again to
        // windowHolder.set.
        boolean adjustPosition = dashManifest.dynamic && dashManifest.durationUs == -9223372036854775807L && dashManifest.minUpdatePeriodUs != -9223372036854775807L;
        long positionUs = this.positionInFirstPeriodUs;
        adjust:
        {
            if (adjustPosition) {
                if (positionProjectionUs > 0) {
                    positionUs += positionProjectionUs;
                    // A positive projection that passes windowEndPositionUs sets the sentinel
                    // position and skips the rest of the block.
                    if (positionUs > this.windowEndPositionUs) {
                        positionUs = -9223372036854775807L;
                        break adjust;
                    }
                }
                long positionInPeriodUs = positionUs + this.offsetInFirstPeriodUs;
                long periodDurationUs = dashManifest.getPeriodDurationUs(0);
                // Subtracts period durations to find the period that holds the position, stopping
                // at the last period. With an offset of 2 s, a position of 5 s and durations of 4
                // s and 10 s, 7 s exceeds 4 s, giving period 1 at 3 s.
                while (periodIndex < dashManifest.getPeriodCount() - 1 && positionInPeriodUs >= periodDurationUs) {
                    positionInPeriodUs -= periodDurationUs;
                    periodIndex++;
                    periodDurationUs = dashManifest.getPeriodDurationUs(periodIndex);
                }
                Period period = dashManifest.getPeriod(periodIndex);
                List list = period.adaptationSets;
                int size = list.size();
                int adaptationIndex = 0;
                // Finds the first adaptation set whose type is 2, or -1 if there is none.
                while (true) {
                    if (adaptationIndex >= size) {
                        adaptationIndex = -1;
                        break;
                    } else if (((EventStreamDescriptor) list.get(adaptationIndex)).type == 2) {
                        break;
                    } else {
                        adaptationIndex++;
                    }
                }
                if (adaptationIndex != -1) {
                    TimeSource timeSource = ((Representation) ((EventStreamDescriptor) list.get(adaptationIndex)).representations.get(0)).getIndex();
                    // When the first representation's index exists and roundDown of the period
                    // duration is non-zero, positionUs drops the in-period offset and adds the
                    // index's converted value instead.
                    if (timeSource != null && timeSource.roundDown(periodDurationUs) != 0) {
                        positionUs = (positionUs + timeSource.convertToBase(timeSource.addDuration(positionInPeriodUs, periodDurationUs))) - positionInPeriodUs;
                    }
                }
            }
        }
        windowHolder.set(WindowHolder.SINGLE_WINDOW_UID, this.mediaItem, dashManifest, this.windowStartTimeMs, this.windowDurationUs, this.windowDefaultPositionUs, true, dashManifest.dynamic && dashManifest.durationUs == -9223372036854775807L && dashManifest.minUpdatePeriodUs != -9223372036854775807L, this.tag, positionUs, this.windowEndPositionUs, 0, getPeriodCount() - 1, this.offsetInFirstPeriodUs);
        return windowHolder;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
