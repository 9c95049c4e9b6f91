package unnamed;

/** A decoder of one kind of timed metadata. */
public interface MetadataParser {
}
