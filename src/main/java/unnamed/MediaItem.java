package unnamed;

/** A piece of media to play; {@link #EMPTY} stands for none. */
public final class MediaItem {
    public static final MediaItem EMPTY = new MediaItem();

    public static final String KEY_MEDIA_ID = MediaUtil.keyOf(0);
    public static final BundleDecoder CREATOR = bundle -> {
        MediaItem item = new MediaItem();
        item.mediaId = bundle.getString(KEY_MEDIA_ID, "");
        return item;
    };
    public String mediaId = "";
}
