package unnamed;

/** Reads the samples of one container format from a stream. */
public interface StreamExtractor {
}
