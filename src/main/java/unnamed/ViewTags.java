package unnamed;

/** The tag under which a camera preview view is marked. */
public final class ViewTags {
    public static int viewTag;

    private ViewTags() {
    }
}
