package unnamed;

/** An audio attached to a message being composed. */
public class AudioAttachment {
}
