/*
 * Collects a field's tag and encoding, and build turns them into a FieldTag.
 */
package unnamed;

/**
 * Builds one FieldTag; set tag before build.
 */
public final class FieldTagBuilder {
    public int tag;
    public final int intEncoding;
    public final FieldTag previous;

    public FieldTagBuilder(int intEncoding) {
        // With no previous descriptor, the built FieldTag starts a new chain.
        this(intEncoding, null);
    }

    public FieldTagBuilder(int intEncoding, FieldTag previous) {
        this.intEncoding = intEncoding;
        this.previous = previous;
    }

    public FieldTag build() {
        // A tag never set builds as 0.
        return new FieldTag(tag, intEncoding, previous);
    }
}
