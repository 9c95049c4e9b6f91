package unnamed;

public final class EncoderConfigV4 implements TypedMarker {

  public static final EncoderConfigV4 INSTANCE = new EncoderConfigV4();

    static {
        // Builds four field descriptors tagged 1 to 4, each chained from the previous one, and
        // registers the last.
        TagBuilder tagBuilder1 = new TagBuilder(5);
        tagBuilder1.tag = 1;
        TagBuilder tagBuilder2 = EncoderSupport.nextTagBuilder(EncoderSupport.withProperty(ProtobufField.class, tagBuilder1.build()), 5);
        tagBuilder2.tag = 2;
        TagBuilder tagBuilder3 = EncoderSupport.nextTagBuilder(EncoderSupport.withProperty(ProtobufField.class, tagBuilder2.build()), 5);
        tagBuilder3.tag = 3;
        TagBuilder tagBuilder4 = EncoderSupport.nextTagBuilder(EncoderSupport.withProperty(ProtobufField.class, tagBuilder3.build()), 5);
        tagBuilder4.tag = 4;
        EncoderSupport.register(EncoderSupport.withProperty(ProtobufField.class, tagBuilder4.build()));
    }

    @Override
    public void encode(final Object obj, final Object ctx2) {
      NullChecks.checkNotNull(obj);
        EncodingContext ctx = (EncodingContext) ctx2;
        // Encoding this type is not supported.
        throw null;
    }

    public EncoderConfigV4(
      ) {
    }
  }
