package unnamed;

/** Holds the message whose media is opened. */
public class MessageContainer {
    public final MessageObject message;

    public MessageContainer(MessageObject message) {
        this.message = message;
    }
}
