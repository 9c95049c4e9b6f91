/*
 * Encodes a non-null value by handing it, with three field descriptors tagged 1 to 3, to an
 * encoding context.
 */
package unnamed;

/**
 * Encoder for a message with three tagged fields.
 */
public final class ThreeStageChain implements TypedMarker {

  public static final ThreeStageChain INSTANCE = new ThreeStageChain();

  static final FieldTag[] FIELDS;

  // Builds the field descriptors for tags 1 to 3.
  static {
    // Each later builder comes from the previous annotated descriptor with the same 5 argument, so
    // tags are set in order.
    FieldTagBuilder builder1 = new FieldTagBuilder(5);
    builder1.tag = 1;
    FieldTagBuilder builder2 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder1.build()), 5);
    builder2.tag = 2;
    FieldTagBuilder builder3 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder2.build()), 5);
    builder3.tag = 3;
    FIELDS = DescriptorSupport.finish(DescriptorSupport.annotate(FieldTag.class, builder3.build()));
  }

  @Override
  public final void encode(Object value, Object context) {
    // A null value fails here; a context of another type fails at the cast.
    NullChecks.checkNotNull(value);
    EncodingContext encodingContext = (EncodingContext) context;
    encodingContext.addFields(FIELDS, value);
  }
}
