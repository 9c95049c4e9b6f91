/*
 * Indexes a track's samples by timestamp, holding parallel arrays of duration, size, timestamp and
 * flag for each sample, and finds the next sample with flag bit 1 set.
 */
package unnamed;

public final class SyncSampleIndex {
    public final TrackInfo trackFormat;
    public final long[] durationsUs;
    public final int[] sizes;
    public final int sampleOffset;
    public final long[] timestampsUs;
    public final int[] flags;
    public final long baseTime;
    public final int sampleCount;

    public SyncSampleIndex(TrackInfo track, long[] durationsUs, int[] sizes, int sampleOffset, long[] timestampsUs, int[] flags, long baseTime) {
        // All four arrays must have the same length, so each index refers to the same sample in
        // every array.
        Assertions.checkArgument(sizes.length == timestampsUs.length);
        Assertions.checkArgument(durationsUs.length == timestampsUs.length);
        Assertions.checkArgument(flags.length == timestampsUs.length);
        this.trackFormat = track;
        this.durationsUs = durationsUs;
        this.sizes = sizes;
        this.sampleOffset = sampleOffset;
        this.timestampsUs = timestampsUs;
        this.flags = flags;
        this.baseTime = baseTime;
        this.sampleCount = durationsUs.length;
        if (flags.length > 0) {
            // Marks the final sample
            int lastIndex = flags.length - 1;
            // This writes into the caller's flags array itself, so the caller sees the extra bit
            // on the last entry.
            flags[lastIndex] |= 536870912;
        }
    }

    /**
     * Scans forward from the index given by the search until it finds a sample with bit 1 set.
     * With no such sample it returns -1. For example, flags [1,0,0,1] with a start of 1 give 3.
     */
    public final int findSyncSample(long timeUs) {
        long[] timestamps = this.timestampsUs;
        int firstIndex = MediaUtil.binarySearch(timestamps, timeUs, true);
        for (int i = firstIndex; i < timestamps.length; i++) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }
}
