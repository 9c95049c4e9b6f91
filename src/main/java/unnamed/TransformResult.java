package unnamed;

/** The result of a media transformation. */
public interface TransformResult {
}
