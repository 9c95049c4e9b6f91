package unnamed;

/** A text track, with the language it is wanted in. */
public final class TextTrackCandidate extends TrackCandidate {
    public final String language;

    public TextTrackCandidate(int groupIndex, MediaTrackGroup trackGroup, int trackIndex, SelectorParameters params, int support, String language) {
        super(groupIndex, trackGroup, trackIndex, params, support);
        this.language = language;
    }
}
