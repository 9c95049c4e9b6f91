package unnamed;

/**
 * A value of the given kind, unset until assigned.
 */
public final class ValueSlot {
    public final int kind;
    public Object value;

    public ValueSlot(int kind) {
        this.kind = kind;
    }
}
