package unnamed;

/** A dialog by id, and whether it is a channel. */
public class DialogEntry {
    public long dialogId;
    public boolean channel;
}
