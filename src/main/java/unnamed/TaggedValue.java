/*
 * Immutable holder pairing an integer tag with a payload and one extra object.
 */
package unnamed;

public final class TaggedValue implements ValueHolder {
    public final int tag;
    public final Object payload;
    public final Object extra;

    public TaggedValue(int property, Object payload, Object extra) {
        this.tag = property;
        this.payload = payload;
        this.extra = extra;
    }
}
