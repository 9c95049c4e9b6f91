package unnamed;

/** A piece of media to play; {@link #EMPTY} stands for none. */
public final class MediaItem {
    public static final MediaItem EMPTY = new MediaItem();
}
