package unnamed;

/** A bot's inline result that stands for a GIF without a document of its own ("gif" type). */
public class DocumentRef extends TLResponse {
    public String type;
    public String url;
}
