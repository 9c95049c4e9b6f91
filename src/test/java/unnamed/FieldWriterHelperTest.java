/*
 * Checks font selection and error paths of a helper class. Given a set of font files, the loader
 * picks the one closest to a requested style and builds a typeface from it; an empty set or a file
 * that cannot be opened yields null. The second test runs a frame object, a message variant and a
 * task wrapper into their exceptions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FieldWriterHelperTest {
    /**
     * System fonts on the test host; the tests need these files to exist there.
     */
    private static final String FONTS = "/usr/share/fonts/truetype/dejavu/";

    @Test
    public void typefaceIsLoadedFromTheFontNearestInWeightAndStyle() {
        Context context = RuntimeEnvironment.getApplication();
        FontFile regular = font("DejaVuSans.ttf", 400, false);
        FontFile bold = font("DejaVuSans-Bold.ttf", 700, false);
        FontFile italic = font("DejaVuSans-Oblique.ttf", 400, true);
        FontFile[] fonts = {regular, bold, italic};
        FieldWriterHelper loader = TypefaceLoader.impl;
        // Style 1 picks bold, style 2 picks italic and style 0 picks regular, matching the bold
        // and italic flags of Typeface styles.
        assertSame(bold, loader.findBestFont(1, fonts));
        assertSame(italic, loader.findBestFont(2, fonts));
        assertSame(regular, loader.findBestFont(0, fonts));
        assertNotNull(loader.createFromFonts(context, fonts, 1));
        // Building the typeface leaves no files in the cache directory.
        assertEquals(0, context.getCacheDir().list().length);
        // No fonts, or a font that cannot be opened, give no typeface.
        assertNull(loader.createFromFonts(context, new FontFile[0], 0));
        assertNull(loader.createFromFonts(context, new FontFile[] {font("missing.ttf", 400, false)}, 0));
    }

    private static FontFile font(String name, int weight, boolean italic) {
        return new FontFile(Uri.fromFile(new File(FONTS + name)), weight, italic);
    }

    @Test
    public void imageFrameMessageAndTaskErrorPaths() {
        FieldWriterHelper frame = new FieldWriterHelper(11);
        // Validating before any image data is set throws a NullPointerException.
        assertThrows(NullPointerException.class, frame::validate);
        // A 4×4 frame needs 16 bytes, so a 10-byte buffer is refused while a 16-byte one is
        // accepted.
        assertThrows(IllegalArgumentException.class, () -> frame.setImageData(ByteBuffer.allocate(10), 4, 4));
        frame.setImageData(ByteBuffer.allocate(16), 4, 4);
        assertEquals(4, frame.validate().metadata.height);
        assertThrows(MessageException.class, () -> new FieldWriterHelper("msg").produce());
        PendingTask failing = new PendingTask(new CheckedSupplier() {
            public void execute() {
            }

            public Object produce() {
                return null;
            }

            public Object get() {
                return null;
            }
        });
        // A task that has failed turns into TaskException when run through the helper.
        failing.setException(new IllegalStateException("x"));
        assertThrows(TaskException.class, () -> new FieldWriterHelper(failing).execute());
    }
}
