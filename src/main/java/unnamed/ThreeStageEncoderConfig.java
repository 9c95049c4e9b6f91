/*
 * An encoder that writes an object through an EncodingContext using a fixed table of three field
 * tags, numbered 1 to 3, built once at class load.
 */
package unnamed;

public final class ThreeStageEncoderConfig implements TypedMarker {
    public static final ThreeStageEncoderConfig instance = new ThreeStageEncoderConfig();
    static final FieldTag[] FIELDS;

    static {
        // Each builder is built and annotated, then chained into the next builder with the next
        // tag number; the last result is finished into FIELDS.
        FieldTagBuilder encoderBuilder = new FieldTagBuilder(5);
        encoderBuilder.tag = 1;
        FieldTagBuilder encoderBuilder2 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, encoderBuilder.build()), 5);
        encoderBuilder2.tag = 2;
        FieldTagBuilder encoderBuilder3 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, encoderBuilder2.build()), 5);
        encoderBuilder3.tag = 3;
        FIELDS = DescriptorSupport.finish(DescriptorSupport.annotate(FieldTag.class, encoderBuilder3.build()));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null object fails this check before the context is cast.
        NullChecks.checkNotNull(obj);
        EncodingContext encodingContext = (EncodingContext) obj2;
        encodingContext.addFields(FIELDS, obj);
    }
}
