package unnamed;

/** A list item with its adapter position (-1 when not laid out). */
public class HolderItem {
    public int position = -1;
}
