package unnamed;

/** Where a reader creates its tracks. */
public interface GU {
    /** The output of track {@code id} of the given type (1 audio, 2 video, 3 text). */
    yn1 q(int id, int type);
}
