package unnamed;

/**
 * Subtitle decoder of its format, as createSubtitleDecoder picks it by MIME type.
 */
public final class SubripDecoder implements SubtitleDecoder {
}
