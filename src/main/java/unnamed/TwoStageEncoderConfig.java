/*
 * An encoder that writes an object through an EncodingContext using a fixed table of two field
 * tags, numbered 1 and 2, built once at class load.
 */
package unnamed;

public final class TwoStageEncoderConfig implements TypedMarker {
    public static final TwoStageEncoderConfig instance = new TwoStageEncoderConfig();
    static final FieldTag[] FIELDS;

    static {
        FieldTagBuilder encoderBuilder = new FieldTagBuilder(5);
        encoderBuilder.tag = 1;
        FieldTagBuilder encoderBuilder2 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, encoderBuilder.build()), 5);
        encoderBuilder2.tag = 2;
        FIELDS = DescriptorSupport.finish(DescriptorSupport.annotate(FieldTag.class, encoderBuilder2.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null object fails this check before the context is cast.
        NullChecks.checkNotNull(obj);
        EncodingContext encodingContext = (EncodingContext) obj2;
        encodingContext.addFields(FIELDS, obj);
    }
}
