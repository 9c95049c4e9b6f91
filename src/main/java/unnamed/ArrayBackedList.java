package unnamed;

/** A compact map that keeps size pairs as alternating keys and values in one array. */
public final class ArrayBackedList {
    public final Object[] keysAndValues;
    public final int size;

    public ArrayBackedList(Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
        this.size = size;
    }
}
