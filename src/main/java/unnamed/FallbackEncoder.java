/*
 * Encoder of last resort: it never writes anything and always throws EncodingException naming the
 * value's canonical class.
 */
package unnamed;

public final class FallbackEncoder implements TypedMarker {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override // unnamed.TypedMarker
    public final void encode(Object value, Object context) {
        EncodingContext encodingContext = (EncodingContext) context;
        throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
    }
}
