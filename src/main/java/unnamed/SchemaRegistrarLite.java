package unnamed;

public final class SchemaRegistrarLite implements TypedMarker {
    public static final SchemaRegistrarLite INSTANCE = new SchemaRegistrarLite();

    // Builds descriptors tagged 1 to 3
    static {
        // This follows the same chain as SchemaRegistrar but stops at tag 3. Each builder is still
        // created with 5.
        EncoderBuilder builder = new EncoderBuilder(5);
        builder.tag = 1;
        EncoderBuilder builder2 = Builder.next(Builder.annotate(EncodedMessage.class, builder.build()), 5);
        builder2.tag = 2;
        EncoderBuilder builder3 = Builder.next(Builder.annotate(EncodedMessage.class, builder2.build()), 5);
        builder3.tag = 3;
        // Only the third descriptor is passed to finish.
        Builder.finish(Builder.annotate(EncodedMessage.class, builder3.build()));
    }

    @Override
    public final void accept(Object object, Object object2) {
        TypeChecks.verify(object);
        EncodingContext encodingContext = (EncodingContext) object2;
        throw null;
    }
}
