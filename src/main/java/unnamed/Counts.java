/*
 * Holds three mutable int values, count, index and size, with no behaviour.
 */
package unnamed;

public final class Counts {
    public int count;
    public int index;
    public int size;
}
