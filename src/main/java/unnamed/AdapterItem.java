package unnamed;

/**
 * A row of a chat panel list: its text.
 */
public class AdapterItem {
    public final String text;

    public AdapterItem(String text) {
        this.text = text;
    }
}
