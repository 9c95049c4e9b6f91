package unnamed;

import java.util.List;

/** A DASH manifest: live or on-demand, its duration and its periods. */
public final class DashManifest {
    /** Marks an unknown time. */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final boolean dynamic;
    public final long durationUs;
    public final long minUpdatePeriodUs;
    public final List<Period> periods;

    public DashManifest(boolean dynamic, long durationUs, long minUpdatePeriodUs, List<Period> periods) {
        this.dynamic = dynamic;
        this.durationUs = durationUs;
        this.minUpdatePeriodUs = minUpdatePeriodUs;
        this.periods = periods;
    }

    public int getPeriodCount() {
        return periods.size();
    }

    public Period getPeriod(int index) {
        return periods.get(index);
    }

    /** A period lasts until the next one starts; the last one until the manifest ends. */
    public long getPeriodDurationUs(int index) {
        if (index == periods.size() - 1) {
            return durationUs == TIME_UNSET ? TIME_UNSET : durationUs - periods.get(index).startUs;
        }
        return periods.get(index + 1).startUs - periods.get(index).startUs;
    }
}
