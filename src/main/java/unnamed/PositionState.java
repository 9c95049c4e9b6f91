/*
 * Mutable holder for an index, a count, an offset and two flags, with no logic.
 */
package unnamed;

public final class PositionState {
    public int index;
    public boolean flagA;
    public int count;
    public boolean flagB;
    public int offset;
}
