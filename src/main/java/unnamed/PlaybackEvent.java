package unnamed;

/** Something that happened during playback. */
public final class PlaybackEvent {
    public final int type;

    public PlaybackEvent(int type) {
        this.type = type;
    }
}
