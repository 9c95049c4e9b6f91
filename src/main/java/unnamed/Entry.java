package unnamed;

/** A queued entry that expires. */
public interface Entry {
    long getTimestamp();

    void dispose();
}
