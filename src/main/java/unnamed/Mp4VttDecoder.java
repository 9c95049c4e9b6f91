package unnamed;

/**
 * Subtitle decoder of its format, as createSubtitleDecoder picks it by MIME type.
 */
public final class Mp4VttDecoder implements SubtitleDecoder {
}
