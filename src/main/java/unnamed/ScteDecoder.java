package unnamed;

/** SCTE-35 splice information decoder. */
public final class ScteDecoder implements MetadataParser {
}
