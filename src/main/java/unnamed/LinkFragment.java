package unnamed;

/** Counts the link clicks reported to it. */
public class LinkFragment {
    public int linkClicks;

    public static void handleSpanClick(LinkFragment fragment) {
        fragment.linkClicks++;
    }
}
