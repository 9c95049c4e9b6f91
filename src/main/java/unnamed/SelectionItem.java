package unnamed;

/** One option of a selection list. */
public class SelectionItem {
    public final String title;

    public SelectionItem(String title) {
        this.title = title;
    }
}
