package unnamed;

public final class SchemaRegistrar implements TypedMarker {
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    // Builds descriptors tagged 1 to 5
    static {
        // Each built descriptor is annotated onto EncodedMessage and then seeds the next builder,
        // so tags run in order 1 to 5.
        EncoderBuilder builder = new EncoderBuilder(5);
        builder.tag = 1;
        EncoderBuilder builder2 = Builder.next(Builder.annotate(EncodedMessage.class, builder.build()), 5);
        builder2.tag = 2;
        EncoderBuilder builder3 = Builder.next(Builder.annotate(EncodedMessage.class, builder2.build()), 5);
        builder3.tag = 3;
        EncoderBuilder builder4 = Builder.next(Builder.annotate(EncodedMessage.class, builder3.build()), 5);
        builder4.tag = 4;
        EncoderBuilder builder5 = Builder.next(Builder.annotate(EncodedMessage.class, builder4.build()), 5);
        builder5.tag = 5;
        // Only the fifth descriptor goes to finish; the earlier ones are reached through the
        // chain.
        Builder.finish(Builder.annotate(EncodedMessage.class, builder5.build()));
    }

    @Override
    public final void accept(Object object, Object object2) {
        TypeChecks.verify(object);
        EncodingContext encodingContext = (EncodingContext) object2;
        throw null;
    }
}
