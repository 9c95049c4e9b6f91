package unnamed;

/** Says whether a tag frame of the given major version and four-byte id is one to keep. */
public interface FramePredicate {
    boolean isSupportedTag(int majorVersion, int id0, int id1, int id2, int id3);
}
