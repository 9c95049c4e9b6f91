/*
 * Stateless encoder that writes an object's fields through an EncodingContext, using a fixed table
 * of five field tags numbered 1 to 5. The table is built once in the static initializer, and
 * INSTANCE is the shared instance.
 */
package unnamed;

public final class EncoderConfigV5 implements TypedMarker {

  public static final EncoderConfigV5 INSTANCE = new EncoderConfigV5();

  static final FieldTag[] FIELDS;

    static {
        // Each later builder is derived from the previously built and annotated tag and then given
        // the next number; the fifth tag is passed to DescriptorSupport.finish.
        FieldTagBuilder tagBuilder1 = new FieldTagBuilder(5);
        tagBuilder1.tag = 1;
        FieldTagBuilder tagBuilder2 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, tagBuilder1.build()), 5);
        tagBuilder2.tag = 2;
        FieldTagBuilder tagBuilder3 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, tagBuilder2.build()), 5);
        tagBuilder3.tag = 3;
        FieldTagBuilder tagBuilder4 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, tagBuilder3.build()), 5);
        tagBuilder4.tag = 4;
        FieldTagBuilder tagBuilder5 = DescriptorSupport.toBuilder(DescriptorSupport.annotate(FieldTag.class, tagBuilder4.build()), 5);
        tagBuilder5.tag = 5;
        FIELDS = DescriptorSupport.finish(DescriptorSupport.annotate(FieldTag.class, tagBuilder5.build()));
    }

    @Override
    public void encode(final Object obj, final Object context) {
      NullChecks.checkNotNull(obj);
        // context must be an EncodingContext, or the cast throws ClassCastException.
        EncodingContext ctx = (EncodingContext) context;
        ctx.addFields(FIELDS, obj);
    }

    public EncoderConfigV5(
      ) {
    }
  }
