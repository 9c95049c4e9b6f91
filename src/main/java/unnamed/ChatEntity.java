package unnamed;

/**
 * An encrypted chat with one user.
 */
public class ChatEntity extends TLResponse {
    public int id;
    public long user_id;
}
