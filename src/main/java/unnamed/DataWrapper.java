/*
 * Holds a single RowData reference in a final field.
 */
package unnamed;

public final class DataWrapper {
    public final RowData data;

    public DataWrapper (RowData data) {
        this.data = data;
    }
}
