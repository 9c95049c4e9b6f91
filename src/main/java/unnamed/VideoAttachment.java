package unnamed;

/** A video attached to a message being composed. */
public class VideoAttachment {
}
