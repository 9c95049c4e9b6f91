/*
 * Encodes an object by handing a fixed FieldTag array, built once at class load, to an
 * EncodingContext, as SchemaRegistrar does but with a shorter chain.
 */
package unnamed;

public final class SchemaRegistrarLite implements TypedMarker {
    public static final SchemaRegistrarLite INSTANCE = new SchemaRegistrarLite();
    static final FieldTag[] FIELDS;

    // Builds descriptors tagged 1 to 3
    static {
        FieldTagBuilder builder = new FieldTagBuilder(5);
        builder.tag = 1;
        // Each built descriptor is annotated and converted back into the builder for the next tag,
        // so tags stay in sequence.
        FieldTagBuilder builder2 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder.build()), 5);
        builder2.tag = 2;
        FieldTagBuilder builder3 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder2.build()), 5);
        builder3.tag = 3;
        FIELDS = DescriptorSupport.finish(DescriptorSupport.annotate(FieldTag.class, builder3.build()));
    }

    @Override
    public final void encode(Object object, Object object2) {
        NullChecks.checkNotNull(object);
        EncodingContext encodingContext = (EncodingContext) object2;
        encodingContext.addFields(FIELDS, object);
    }
}
