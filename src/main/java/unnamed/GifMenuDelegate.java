package unnamed;

/** What a GIF menu acts on: the screen that shows the GIFs and sends them to its chat (getKey). */
public interface GifMenuDelegate {
    void onRefresh();

    long getKey();

    /** Sends the GIF (a GifDocument or an inline DocumentRef); notify false sends it silently. */
    void onOpen(Object document, Object parent, boolean notify, int code);

    void onSave(GifDocument document);

    void onRemove(GifDocument document);

    void onSend(GifDocument document);

    void onShare(GifDocument document);
}
