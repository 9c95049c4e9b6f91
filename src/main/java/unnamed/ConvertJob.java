package unnamed;

/** A video message waiting to be converted before it is sent. */
public class ConvertJob {
    public ChatInfo message;
    public ChatItem item;
}
