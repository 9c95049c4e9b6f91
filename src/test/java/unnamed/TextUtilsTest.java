/*
 * Tests string helpers, a backward bidirectional iterator, reading font-pack data from a
 * directory, a labeled record's derived fields, a named thread factory and a map that resets keys
 * to zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class TextUtilsTest {

    @Test
    public void replaceChangesEveryOccurrenceAndLeavesBadInputAlone() {
        assertEquals("xbcxbcxbc", StringUtils.replace("abcabcabc", "a", "x"));
        assertEquals("abc", StringUtils.replace("abc", "z", "x"));
        // An empty search string or a null replacement returns the input unchanged; a null input
        // returns null.
        assertEquals("abc", StringUtils.replace("abc", "", "x"));
        assertEquals("abc", StringUtils.replace("abc", "a", null));
        assertNull(StringUtils.replace(null, "a", "x"));
    }

    @Test
    public void substringsAndBlankChecks() {
        assertEquals("c=d", StringUtils.substringAfter("a=b=c=d", "b="));
        // When the separator is missing or null, the result is empty rather than the whole input.
        assertEquals("", StringUtils.substringAfter("abc", "z"));
        assertEquals("", StringUtils.substringAfter("abc", null));
        assertEquals("b:c", StringUtils.substringAfterChar(':', "a:b:c"));
        assertEquals("", StringUtils.substringAfterChar('#', "abc"));
        assertEquals(3, StringUtils.indexOf(new StringBuilder("abcdef"), "def", 0));
        assertEquals(-1, StringUtils.indexOf(null, "a", 0));
        assertTrue(StringUtils.isBlank(" \t\n"));
        assertTrue(StringUtils.isBlank(null));
        assertFalse(StringUtils.isBlank(" a "));
    }

    @Test
    public void bidiIteratorWalksBackOverSurrogatePairs() {
        // Four chars hold three code points: an ASCII letter, a right-to-left letter and one
        // surrogate pair.
        String text = "a\u05d0\ud83d\ude00";
        BackwardBidiIterator it = new BackwardBidiIterator(text);
        it.index = it.length;
        assertEquals(Character.DIRECTIONALITY_OTHER_NEUTRALS, it.previousDirectionality());
        // Stepping back from the end takes both surrogate chars at once, moving index from 4 to 2.
        assertEquals(2, it.index);
        assertEquals(Character.DIRECTIONALITY_RIGHT_TO_LEFT, it.previousDirectionality());
        assertEquals(Character.DIRECTIONALITY_LEFT_TO_RIGHT, it.previousDirectionality());
        assertEquals(0, it.index);
    }

    @Test
    public void fontPackReadsNameAndVersionFromItsDirectory() throws Exception {
        // The pack yields name Sans and version _v2 with the underscore kept, fontLength equal to
        // the 12-byte file size, and a preview path inside the directory.
        File dir = new File(Files.createTempDirectory("packs").toFile(), "Sans_v2");
        dir.mkdirs();
        Files.write(new File(dir, "Sans.ttf").toPath(), new byte[12]);
        FontPackInfo info = new FontPackInfo();
        info.loadFromDirectory(dir);
        assertEquals("Sans", info.name);
        assertEquals("_v2", info.version);
        assertEquals(12, info.fontLength);
        assertEquals(dir.getAbsolutePath() + "/preview.png", info.previewPath);

        LabeledRecord record = new LabeledRecord("c", "10", "link", "apple", 1L, 7, "r1");
        // version defaults to "default", and resultKey joins the sixth and seventh arguments with
        // an underscore, 7 and r1 giving 7_r1.
        assertEquals("default", record.version);
        assertEquals("7_r1", record.resultKey);
    }

    @Test
    public void threadFactoryNamesAndDefaultMapResets() throws Exception {
        Thread t = new NamedThreadFactory("worker").newThread(() -> { });
        assertEquals("worker", t.getName());

        SynchronizedDefaultMap map = new SynchronizedDefaultMap();
        map.values.put("shard", 5.0);
        // initKey resets the key to 0.0 even when a value is already stored.
        map.initKey("shard");
        assertEquals(0.0, map.values.get("shard"), 0.0);
    }
}
