package unnamed;

/** A marked part of a text: a link, a mention or a hashtag, from offset for length chars. */
public class MessageEntity extends TLResponse {
    public String type;
    public int offset;
    public int length;
}
