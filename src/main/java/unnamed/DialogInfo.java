package unnamed;

/**
 * A dialog of the chat list: its id, top message with its date, and read state.
 */
public class DialogInfo extends TLResponse {
    public long id;
    public PeerInfo peer;
    public int top_message;
    public int topMessageDate;
    public int read_inbox_max_id;
    public int unread_count;
}
