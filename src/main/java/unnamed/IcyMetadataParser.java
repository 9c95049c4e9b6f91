package unnamed;

/** ICY (stream title) metadata decoder. */
public final class IcyMetadataParser implements MetadataParser {
}
