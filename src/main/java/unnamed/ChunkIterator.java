package unnamed;

/** Iterates over the media chunks that could be loaded next. */
public interface ChunkIterator {
}
