package unnamed;

/**
 * A group or channel.
 */
public class ChatInfo extends TLResponse {
    public long id;
    public String title;
    public boolean megagroup;
    public int type;
    public LocalAttachment attachment;

    public int getType() {
        return type;
    }

    /** Groups and channels have negative dialog ids. */
    public long getDialogId() {
        return -id;
    }
}
