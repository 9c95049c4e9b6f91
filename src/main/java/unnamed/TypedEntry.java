package unnamed;

/** A chunk of a media file that says its four-character type. */
public interface TypedEntry {
    int getType();
}
