/*
 * Encodes a non-null value by handing it, with six field descriptors tagged 1 to 6, to an encoding
 * context. The descriptor array is built once in the static block and reused on every call.
 */
package unnamed;

/**
 * Encoder for a message with six tagged fields.
 */
public final class SixStageChain implements TypedMarker {

  public static final SixStageChain INSTANCE = new SixStageChain();

  static final FieldTag[] FIELDS;

  // Builds the field descriptors for tags 1 to 6.
  static {
    // Each later builder comes from the previous annotated descriptor, with the same 5 argument,
    // so the tags rise from 1 to 6 before finish produces the array.
    FieldTagBuilder builder1 = new FieldTagBuilder(5);
    builder1.tag = 1;
    FieldTagBuilder builder2 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder1.build()), 5);
    builder2.tag = 2;
    FieldTagBuilder builder3 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder2.build()), 5);
    builder3.tag = 3;
    FieldTagBuilder builder4 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder3.build()), 5);
    builder4.tag = 4;
    FieldTagBuilder builder5 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder4.build()), 5);
    builder5.tag = 5;
    FieldTagBuilder builder6 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder5.build()), 5);
    builder6.tag = 6;
    FIELDS = DescriptorSupport.finish(DescriptorSupport.annotate(FieldTag.class, builder6.build()));
  }

  @Override
  public final void encode(Object value, Object context) {
    // A null value fails before the context is used; a context that is not an EncodingContext
    // fails at the cast.
    NullChecks.checkNotNull(value);
    EncodingContext encodingContext = (EncodingContext) context;
    encodingContext.addFields(FIELDS, value);
  }
}
