package unnamed;

import org.telegram.messenger.ApplicationLoaderImpl;

import java.io.ByteArrayInputStream;
import java.io.File;

/** The local file that a message's attachment was saved to. */
public final class MessageFiles {
    private MessageFiles() {
    }

    public static File getFile(MessageObject message) {
        return new File(message.message.attachPath);
    }

    /** Saves the file that a message carries under the app's files, once, and keeps its path in the message. */
    public static void save(MessageEntry message) {
        if (message.file_bytes == null) {
            return;
        }
        File file = new File(ApplicationLoaderImpl.applicationContext.getFilesDir(), "attachments/" + message.id + "/" + message.file_name);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            if (!ObjectUtils2.copyStreamToFile(file, new ByteArrayInputStream(message.file_bytes))) {
                file.delete();
                return;
            }
        }
        message.attachPath = file.getPath();
    }
}
