/*
 * Holds a name and value string, copied from a builder's fields at construction.
 */
package unnamed;

public final class StringPair {
    public final String name;
    public final String value;

    public StringPair(PairBuilder builder) {
        this.name = builder.name;
        this.value = builder.value;
    }
}
