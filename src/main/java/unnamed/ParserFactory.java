/*
 * Singleton encoder that writes an object as the three tagged fields built once in the static
 * initializer. encode rejects a null object through NullChecks. It needs ctx to be an
 * EncodingContext, or the cast throws ClassCastException. The same FIELDS array is passed on every
 * call, so descriptors are never rebuilt per object.
 */
package unnamed;

public final class ParserFactory implements TypedMarker {
    public static final ParserFactory INSTANCE = new ParserFactory();
    static final FieldTag[] FIELDS;

    static {
        // Tags 1, 2 and 3 are attached as FieldTag descriptors in order. Each builder starts from the
        // previous annotated result.
        FieldTagBuilder builder = new FieldTagBuilder(5);
        builder.tag = 1;
        FieldTagBuilder second = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder.build()), 5);
        second.tag = 2;
        FieldTagBuilder third = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, second.build()), 5);
        third.tag = 3;
        FIELDS = DescriptorSupport.finish(DescriptorSupport.annotate(FieldTag.class, third.build()));
    }

    @Override
    public final void encode(Object obj, Object ctx) {
        NullChecks.checkNotNull(obj);
        EncodingContext context = (EncodingContext) ctx;
        context.addFields(FIELDS, obj);
    }
}
