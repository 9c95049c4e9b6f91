/*
 * Encodes a non-null value by handing it, with seven field descriptors tagged 1 to 7, to an
 * encoding context. The descriptor array is built once in the static block and shared by every
 * call on INSTANCE.
 */
package unnamed;

/**
 * Encoder for a message with seven tagged fields.
 */
public final class SevenStageChain implements TypedMarker {

  public static final SevenStageChain INSTANCE = new SevenStageChain();

  static final FieldTag[] FIELDS;

  // Builds the field descriptors for tags 1 to 7.
  static {
    // Each later builder comes from the previous descriptor after annotating it, with the same 5
    // argument, so the tags are set in ascending order before finish turns the last one into the
    // array.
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
    FieldTagBuilder builder7 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, builder6.build()), 5);
    builder7.tag = 7;
    FIELDS = DescriptorSupport.finish(DescriptorSupport.annotate(FieldTag.class, builder7.build()));
  }

  @Override
  public final void encode(Object value, Object context) {
    // A null value fails here before the context is used; a context that is not an EncodingContext
    // fails at the cast.
    NullChecks.checkNotNull(value);
    EncodingContext encodingContext = (EncodingContext) context;
    encodingContext.addFields(FIELDS, value);
  }
}
