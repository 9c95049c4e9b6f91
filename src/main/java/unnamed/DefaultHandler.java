/*
 * Encodes a value by passing it, together with one descriptor array built once when the class
 * loads, to the encoding context given as the target. The handler keeps no per-call state, so the
 * single INSTANCE can serve every call.
 */
package unnamed;

public final class DefaultHandler implements TypedMarker {
    public static final DefaultHandler INSTANCE = new DefaultHandler();
    /**
     * Built once in the static block below and shared by every encode call, so it must be fully
     * built before the first encode.
     */
    static final FieldTag[] FIELDS;

    @Override
    public final void encode(Object value, Object target) {
        NullChecks.checkNotNull(value);
        // The target must be an EncodingContext; any other type throws ClassCastException at this
        // cast.
        EncodingContext context = (EncodingContext) target;
        context.addFields(FIELDS, value);
    }

    static {
        // Builds three nested FieldTag descriptors, indices 1 to 3, each wrapping the
        // previous one; only the outermost is registered.
        FieldTagBuilder firstBuilder = new FieldTagBuilder(5);
        firstBuilder.tag = 1;
        FieldTagBuilder secondBuilder = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, firstBuilder.build()), 5);
        secondBuilder.tag = 2;
        FieldTagBuilder thirdBuilder = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, secondBuilder.build()), 5);
        thirdBuilder.tag = 3;
        FIELDS = DescriptorSupport.finish(DescriptorSupport.annotate(FieldTag.class, thirdBuilder.build()));
    }
}
