package unnamed;

/** Frees what it holds. */
public interface Releasable {
    void release();
}
