/*
 * Encodes a non-null value by handing it to the EncodingContext together with a field descriptor
 * array. That array is built once, when the class loads.
 */
package unnamed;

public final class NullEncoder implements TypedMarker {
    public static final NullEncoder INSTANCE = new NullEncoder();
    static final FieldTag[] FIELDS;

    static {
        // Chains two FieldTag descriptors, tagged 1 and 2, into the shared FIELDS array.
        FieldTagBuilder builder = new FieldTagBuilder(5);
        builder.tag = 1;
        FieldTagBuilder builder2 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder.build()), 5);
        builder2.tag = 2;
        FIELDS = DescriptorSupport.finish(DescriptorSupport.annotate(FieldTag.class, builder2.build()));
    }

    @Override // unnamed.TypedMarker
    public final void encode(Object value, Object context) {
        // A null value is rejected here, before the context is touched.
        NullChecks.checkNotNull(value);
        EncodingContext encodingContext = (EncodingContext) context;
        encodingContext.addFields(FIELDS, value);
    }
}
