package unnamed;

import java.util.Comparator;

/** Orders formats by bitrate-free size: pixel count. */
public final class FormatOrdering implements Comparator<TrackFormat> {
    @Override
    public int compare(TrackFormat a, TrackFormat b) {
        return Integer.compare(a.width * a.height, b.width * b.height);
    }
}
