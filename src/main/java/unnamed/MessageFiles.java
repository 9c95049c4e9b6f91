package unnamed;

import org.telegram.messenger.ApplicationLoaderImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
        File file = new File(ApplicationLoaderImpl.a_3.getFilesDir(), "attachments/" + message.id + "/" + message.file_name);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(message.file_bytes);
            } catch (IOException e) {
                file.delete();
                return;
            }
        }
        message.attachPath = file.getPath();
    }
}
