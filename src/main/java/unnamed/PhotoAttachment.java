package unnamed;

/** A photo attached to a message being composed. */
public class PhotoAttachment {
}
