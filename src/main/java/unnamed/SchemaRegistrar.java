/*
 * Encodes an object by registering its tagged field descriptors with an encoding context. The
 * static initializer chains FieldTagBuilders into a FieldTag array built once at class load.
 * encode null-checks the object, casts the second argument to EncodingContext and hands it the
 * array together with the object.
 */
package unnamed;

public final class SchemaRegistrar implements TypedMarker {
    /**
     * Shared singleton; the class holds no per-instance state.
     */
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();
    static final FieldTag[] FIELDS;

    // Builds descriptors tagged 1 to 5
    static {
        // Each built descriptor is annotated as a FieldTag and then seeds the next builder,
        // so tags run in order 1 to 5.
        FieldTagBuilder builder = new FieldTagBuilder(5);
        builder.tag = 1;
        FieldTagBuilder builder2 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder.build()), 5);
        builder2.tag = 2;
        FieldTagBuilder builder3 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder2.build()), 5);
        builder3.tag = 3;
        FieldTagBuilder builder4 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder3.build()), 5);
        builder4.tag = 4;
        FieldTagBuilder builder5 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder4.build()), 5);
        builder5.tag = 5;
        FIELDS = DescriptorSupport.finish(DescriptorSupport.annotate(FieldTag.class, builder5.build()));
    }

    @Override
    public final void encode(Object object, Object object2) {
        NullChecks.checkNotNull(object);
        // The second argument must be an EncodingContext or the cast throws ClassCastException.
        EncodingContext encodingContext = (EncodingContext) object2;
        encodingContext.addFields(FIELDS, object);
    }
}
