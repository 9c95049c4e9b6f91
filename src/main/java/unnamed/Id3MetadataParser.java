package unnamed;

/** ID3 metadata decoder; the predicate picks which frames to keep (null keeps all). */
public final class Id3MetadataParser implements MetadataParser {
    public final Object framePredicate;

    public Id3MetadataParser(Object framePredicate) {
        this.framePredicate = framePredicate;
    }
}
