/*
 * Holds a label and reports the same constant type code from getType.
 */
package unnamed;

public final class NamedItem implements TypedEntry {
    public final String label;

    @Override
    public final int getType() {
        return 1852994675;
    }

    public NamedItem(String label) {
        this.label = label;
    }
}
