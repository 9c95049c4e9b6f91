package unnamed;

/** A link offered by a link sheet. */
public class LinkItem {
    public final String url;

    public LinkItem(String url) {
        this.url = url;
    }
}
