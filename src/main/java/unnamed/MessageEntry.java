package unnamed;

/**
 * A message: id, date, dialog, sender, text, the message it replies to and what it carries.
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
    /** The name and content of the file that the message carries, or null. */
    public String file_name;
    public byte[] file_bytes;
    /** Path of the local file the message's attachment was saved to, or null. */
    public String attachPath;
}
