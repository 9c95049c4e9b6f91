package unnamed;

public final class DeferredConsumer implements TypedMarker {
    public static final DeferredConsumer INSTANCE = new DeferredConsumer();
    
    static {
        // Registers three encoders for EncodedMessage with field numbers 1, 2 and 3, each chained
        // from the one before through nextEncoder.
        EncoderBuilder encoderBuilder = new EncoderBuilder(5);
        encoderBuilder.fieldNumber = 1;
        encoderBuilder = Builder.nextEncoder(Builder.withTag(EncodedMessage.class, encoderBuilder.build()), 5);
        encoderBuilder.fieldNumber = 2;
        encoderBuilder = Builder.nextEncoder(Builder.withTag(EncodedMessage.class, encoderBuilder.build()), 5);
        encoderBuilder.fieldNumber = 3;
        Builder.register(Builder.withTag(EncodedMessage.class, encoderBuilder.build()));
    }
    
    @Override
    public final void accept(Object first, Object second) {
        // A null first fails here, before the unconditional throw below.
        NullChecks.requireNonNull(first);
        EncodingContext context = (EncodingContext) second;
        // Always ends in a NullPointerException
        throw null;
    }
}
