package unnamed;

/** A screen with a clickable link. */
public class LinkFragment {
    public int linkClicks;

    public static void handleSpanClick(LinkFragment fragment) {
        fragment.linkClicks++;
    }
}
