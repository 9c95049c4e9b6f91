package unnamed;

/** Told of the full info of a chat. */
public interface ChatInfoCallback {
    void onChatInfo(int value, ChatFull chatFull);
}
