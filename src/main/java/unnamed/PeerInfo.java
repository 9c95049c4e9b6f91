package unnamed;

/**
 * The user, group or channel that a dialog or message belongs to.
 */
public class PeerInfo extends TLResponse {
    public long user_id;
    public long chat_id;
    public long channel_id;
}
