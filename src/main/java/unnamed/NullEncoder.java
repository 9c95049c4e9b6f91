package unnamed;

public final class NullEncoder implements TypedMarker {
    public static final NullEncoder INSTANCE = new NullEncoder();

    static {
        Builder builder = new Builder(5);
        builder.tag = 1;
        Builder builder2 = FieldDescriptors.nextBuilder(FieldDescriptors.withProperty(EncodedMessage.class, builder.build()), 5);
        builder2.tag = 2;
        FieldDescriptors.finish(FieldDescriptors.withProperty(EncodedMessage.class, builder2.build()));
    }

    @Override // unnamed.TypedMarker
    public final void encode(Object value, Object context) {
        ArgChecks.requireNonNull(value);
        EncodingContext encodingContext = (EncodingContext) context;
        // throw null raises NullPointerException, so encode never returns normally.
        throw null;
    }
}
