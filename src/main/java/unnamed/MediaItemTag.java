package unnamed;

/** Live playback settings of a media item; a dynamic timeline carries one. */
public final class MediaItemTag {

    public static final BundleDecoder CREATOR = bundle -> new MediaItemTag();
}
