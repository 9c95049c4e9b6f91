package unnamed;

public final class ParserFactory implements TypedMarker {
    /**
     * Single shared instance. The static block below runs once, when the class is initialised.
     */
    public static final ParserFactory INSTANCE = new ParserFactory();

    static {
        // Tags 1, 2 and 3 are attached to EncodedMessage in order. Each builder starts from the
        // previous annotated result.
        EncoderBuilder builder = new EncoderBuilder(5);
        builder.tag = 1;
        EncoderBuilder second = Builder.next(Builder.annotate(EncodedMessage.class, builder.build()), 5);
        second.tag = 2;
        EncoderBuilder third = Builder.next(Builder.annotate(EncodedMessage.class, second.build()), 5);
        third.tag = 3;
        Builder.finish(Builder.annotate(EncodedMessage.class, third.build()));
    }

    @Override
    public final void encode(Object obj, Object ctx) {
        NullChecks.check(obj);
        EncodingContext context = (EncodingContext) ctx;
        throw null;
    }
}
