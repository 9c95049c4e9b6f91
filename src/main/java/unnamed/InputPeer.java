package unnamed;

/**
 * Names a user, group or channel in a request.
 */
public class InputPeer extends TLResponse {
    public long user_id;
    public long chat_id;
    public long channel_id;
}
