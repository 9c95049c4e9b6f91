package unnamed;

public final class DefaultHandler implements TypedMarker {
    public static final DefaultHandler INSTANCE = new DefaultHandler();

    @Override
    public final void accept(Object value, Object target) {
        NullChecks.checkNotNull(value);
        EncodingContext context = (EncodingContext) target;
        throw null;
    }

    static {
        // Builds three nested EncodedMessage annotations, indices 1 to 3, each wrapping the
        // previous one; only the outermost is registered.
        EncoderBuilder firstBuilder = new EncoderBuilder(5);
        firstBuilder.index = 1;
        EncoderBuilder secondBuilder = Builder.sized(Builder.annotated(EncodedMessage.class, firstBuilder.build()), 5);
        secondBuilder.index = 2;
        EncoderBuilder thirdBuilder = Builder.sized(Builder.annotated(EncodedMessage.class, secondBuilder.build()), 5);
        thirdBuilder.index = 3;
        Builder.register(Builder.annotated(EncodedMessage.class, thirdBuilder.build()));
    }
}
