package unnamed;

public final class TwoStageEncoderConfig implements TypedMarker {
    public static final TwoStageEncoderConfig instance = new TwoStageEncoderConfig();

    static {
        EncoderBuilder encoderBuilder = new EncoderBuilder(5);
        encoderBuilder.stage = 1;
        EncoderBuilder encoderBuilder2 = Builder.withFieldNumber(Builder.forType(EncodedMessage.class, encoderBuilder.build()), 5);
        encoderBuilder2.stage = 2;
        Builder.register(Builder.forType(EncodedMessage.class, encoderBuilder2.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        NullChecks.checkNotNull(obj);
        EncodingContext encodingContext = (EncodingContext) obj2;
        // After the null check this always throws a NullPointerException.
        throw null;
    }
}
