package unnamed;

/** Finds the style of a tag, or null. */
public interface StyleResolver {
    SpanStyle resolve(OwnerRef owner, String tag);
}
