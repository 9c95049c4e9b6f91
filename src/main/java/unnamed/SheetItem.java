package unnamed;

/** One entry of a sheet. */
public class SheetItem {
    public final CharSequence text;

    public SheetItem(CharSequence text) {
        this.text = text;
    }
}
