/*
 * Pairs one track's place in its group with its format, the selector parameters and the renderer's
 * support value, all fixed at construction.
 */
package unnamed;

/** One track of a group, with what the renderer reports it supports. */
public abstract class TrackCandidate {
    public final int groupIndex;
    public final MediaTrackGroup trackGroup;
    public final int trackIndex;
    public final TrackFormat format;
    public final SelectorParameters params;
    public final int support;

    protected TrackCandidate(int groupIndex, MediaTrackGroup trackGroup, int trackIndex, SelectorParameters params, int support) {
        this.groupIndex = groupIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        // trackIndex must lie within trackGroup.formats, otherwise this throws
        // ArrayIndexOutOfBoundsException.
        this.format = trackGroup.formats[trackIndex];
        this.params = params;
        this.support = support;
    }
}
