package unnamed;

/** Storage task of a saved GIF; kind 0 deletes it from the account's saved GIFs table. */
public final class GifRemoveTask implements Runnable {
    private final int kind;
    private final ChatManager manager;
    private final GifDocument document;

    public GifRemoveTask(int kind, ChatManager manager, GifDocument document) {
        this.kind = kind;
        this.manager = manager;
        this.document = document;
    }

    @Override
    public void run() {
        if (kind == 0) {
            org.telegram.SQLite.SQLitePreparedStatement state = manager.getMessagesStorage().database.executeFast("DELETE FROM saved_gifs WHERE id = ?");
            state.bindLong(1, document.id);
            state.step();
            state.dispose();
        }
    }
}
