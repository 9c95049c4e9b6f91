/*
 * Encodes a non-null value by handing it, with four field descriptors tagged 1 to 4, to an
 * encoding context.
 */
package unnamed;

/**
 * Encoder for a message with four tagged fields.
 */
public final class FourStageChain implements TypedMarker {

  public static final FourStageChain INSTANCE = new FourStageChain();

  static final FieldTag[] FIELDS;

  // Builds the field descriptors for tags 1 to 4.
  static {
    // Each later builder comes from the previous annotated descriptor, with the same 5 argument,
    // so tags are set in order before finish produces the shared array.
    FieldTagBuilder builder1 = new FieldTagBuilder(5);
    builder1.tag = 1;
    FieldTagBuilder builder2 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder1.build()), 5);
    builder2.tag = 2;
    FieldTagBuilder builder3 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder2.build()), 5);
    builder3.tag = 3;
    FieldTagBuilder builder4 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder3.build()), 5);
    builder4.tag = 4;
    FIELDS = DescriptorSupport.finish(DescriptorSupport.annotate(FieldTag.class, builder4.build()));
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
