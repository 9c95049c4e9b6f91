package unnamed;

/**
 * A registered field descriptor: the field's protobuf tag and integer encoding, linked to the
 * descriptor registered before it in the same message.
 */
public final class FieldTag {
    public final int tag;
    public final int intEncoding;
    public final FieldTag previous;

    public FieldTag(int tag, int intEncoding, FieldTag previous) {
        this.tag = tag;
        this.intEncoding = intEncoding;
        this.previous = previous;
    }
}
