package unnamed;

import java.io.File;

/** The local file that a message's attachment was saved to. */
public final class MessageFiles {
    private MessageFiles() {
    }

    public static File getFile(MessageObject message) {
        return new File(message.message.attachPath);
    }
}
