package unnamed;

/**
 * A message: id, date, dialog, sender, text, and the message it replies to.
 */
public class MessageEntry extends TLResponse {
    public int id;
    public int date;
    public long dialog_id;
    public long from_id;
    public boolean out;
    public String message;
    public int reply_to_msg_id;
    /** Whether the message is pinned in its chat. */
    public boolean pinned;
    /** The poll that the message carries, or null. */
    public org.telegram.tgnet.TLRPC$TL_messageMediaPoll media;
    /** The GIF that the message carries, or null. */
    public GifDocument document;
    /** Path of the local file the message's attachment was saved to, or null. */
    public String attachPath;
}
