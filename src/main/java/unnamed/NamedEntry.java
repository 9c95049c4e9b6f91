package unnamed;

/** A named item of a loaded list; update(field, value) sets one of its counters. */
public class NamedEntry {
    public String name;
    public final int[] counters = new int[2];

    public void update(int value, int field) {
        counters[field] = value;
    }
}
