package unnamed;

/**
 * An object encoder: writes value's fields into context, an EncodingContext.
 */
public interface ResourceMarker {
    void encode(Object value, Object context);
}
