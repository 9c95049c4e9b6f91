package unnamed;

/**
 * Decodes the subtitles of one format; made by ProviderFactory.createSubtitleDecoder.
 */
public interface SubtitleDecoder {
}
