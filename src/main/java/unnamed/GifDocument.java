package unnamed;

/** A GIF document: what a saved GIF or a GIF message refers to on the server. */
public class GifDocument extends TLResponse {
    public long id;
    public long accessHash;
    public byte[] fileReference;
    public int date;
}
