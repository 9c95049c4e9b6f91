package unnamed;

/** An action on the clicked message. */
public interface MessageAction {
    void onMessage(MessageObject message);
}
