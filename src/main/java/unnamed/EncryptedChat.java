package unnamed;

/**
 * A secret chat with one user.
 */
public class EncryptedChat extends TLResponse {
    public int id;
    public boolean history_deleted;
}
