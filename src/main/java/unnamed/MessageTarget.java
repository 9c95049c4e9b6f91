package unnamed;

/**
 * A message by its dialog and id.
 */
public class MessageTarget {
    public long dialogId;
    public int messageId;
}
