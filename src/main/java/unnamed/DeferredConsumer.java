package unnamed;

public final class DeferredConsumer implements TypedMarker {
    public static final DeferredConsumer INSTANCE = new DeferredConsumer();
    static final FieldTag[] FIELDS;
    
    static {
        // Registers three field descriptors with field numbers 1, 2 and 3, each chained
        // from the one before through toBuilder.
        FieldTagBuilder encoderBuilder = new FieldTagBuilder(5);
        encoderBuilder.tag = 1;
        encoderBuilder = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, encoderBuilder.build()), 5);
        encoderBuilder.tag = 2;
        encoderBuilder = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, encoderBuilder.build()), 5);
        encoderBuilder.tag = 3;
        FIELDS = DescriptorSupport.finish(DescriptorSupport.annotate(FieldTag.class, encoderBuilder.build()));
    }
    
    @Override
    public final void encode(Object first, Object second) {
        // A null first fails here, before any field is written.
        NullChecks.checkNotNull(first);
        EncodingContext context = (EncodingContext) second;
        context.addFields(FIELDS, first);
    }
}
