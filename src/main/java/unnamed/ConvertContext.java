/*
 * Binds one conversion's controller, chat item, output file and job, so the converter can poll for
 * cancellation and push written-byte progress back through the controller.
 */
package unnamed;

import java.io.File;

import org.telegram.messenger.MediaController;

/** Progress callback of one video conversion: reports written bytes and answers cancellation. */
public class ConvertContext {
    public final MediaController controller;
    public final ChatItem item;
    public final File file;
    public final ConvertJob job;

    public ConvertContext(MediaController controller, ChatItem item, File file, ConvertJob job) {
        this.controller = controller;
        this.item = item;
        this.file = file;
        this.job = job;
    }

    public boolean checkConversionCanceled() {
        // Reads the canceled flag inside the controller's videoConvertSync lock, so it sees a
        // cancel made under that lock.
        synchronized (controller.videoConvertSync) {
            return item.canceled;
        }
    }

    public void didWriteData(long availableSize, float progress) {
        controller.reportConvertProgress(job, file, false, null, availableSize, false, progress);
    }
}
