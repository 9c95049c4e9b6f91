// Stand-in for the video encoder device: copies the source instead of re-encoding it.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Copies the source file to the output in 64 KiB chunks and reports progress to the callback;
 * convert returns true only on an IOException, and false after a cancel or a finished copy.
 */
public class Converter {
    public ConvertContext callback;
    /** Encoder output details; the stand-in records the bytes written. */
    public Object result;

    /** Returns true when the conversion failed. */
    public boolean convert(String path, File out, int rotation, boolean secret, int originalWidth, int originalHeight, int width, int height, int frameRate, int bitrate, int originalBitrate, long startTime, long endTime, long avatarStartTime, long duration, boolean needConvert, boolean increaseTimeout, Filter filter, String filterPath, ArrayList overlays, boolean keepAudio, Watermark watermark, boolean isMuted) {
        File source = new File(path);
        long total = source.length();
        long written = 0;
        try (InputStream in = new FileInputStream(source); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[64 * 1024];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) > 0) {
                if (callback != null && callback.checkConversionCanceled()) {
                    return false;
                }
                os.write(buffer, 0, bytesRead);
                written += bytesRead;
                if (callback != null) {
                    callback.didWriteData(written, total > 0 ? (float) written / total : 1.0f);
                }
            }
        } catch (IOException e) {
            DebugLog.logException(e);
            return true;
        }
        result = written;
        return false;
    }
}
