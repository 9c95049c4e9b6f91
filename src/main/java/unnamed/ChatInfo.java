package unnamed;

/**
 * A group or channel.
 */
public class ChatInfo extends TLResponse {
    public long id;
    public String title;
    public boolean megagroup;
}
