package unnamed;

/** A list setting: its key in the "owlconfig" preferences and its picked position. */
public class ListPreferenceItem {
    public final String key;
    public int value;

    public ListPreferenceItem(String key, int value) {
        this.key = key;
        this.value = value;
    }
}
