package unnamed;

public final class EncoderConfigV5 implements TypedMarker {

  public static final EncoderConfigV5 INSTANCE = new EncoderConfigV5();

    static {
        // Builds five field descriptors tagged 1 to 5, each chained from the previous one, and
        // registers the last.
        TagBuilder tagBuilder1 = new TagBuilder(5);
        tagBuilder1.tag = 1;
        TagBuilder tagBuilder2 = EncoderSupport.nextTagBuilder(EncoderSupport.withProperty(ProtobufField.class, tagBuilder1.build()), 5);
        tagBuilder2.tag = 2;
        TagBuilder tagBuilder3 = EncoderSupport.nextTagBuilder(EncoderSupport.withProperty(ProtobufField.class, tagBuilder2.build()), 5);
        tagBuilder3.tag = 3;
        TagBuilder tagBuilder4 = EncoderSupport.nextTagBuilder(EncoderSupport.withProperty(ProtobufField.class, tagBuilder3.build()), 5);
        tagBuilder4.tag = 4;
        TagBuilder tagBuilder5 = EncoderSupport.nextTagBuilder(EncoderSupport.withProperty(ProtobufField.class, tagBuilder4.build()), 5);
        tagBuilder5.tag = 5;
        EncoderSupport.register(EncoderSupport.withProperty(ProtobufField.class, tagBuilder5.build()));
    }

    @Override
    public void encode(final Object obj, final Object ctx2) {
      NullChecks.checkNotNull(obj);
        EncodingContext ctx = (EncodingContext) ctx2;
        // Encoding this type is not supported.
        throw null;
    }

    public EncoderConfigV5(
      ) {
    }
  }
