/*
 * Plain JVM tests for small helpers: a single-character matcher, class-name resolution, ISO
 * time-zone offset formatting, a null-aware pair, running a callable into a task, and video
 * encoder helpers.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.webrtc.VideoCodecInfo;

public class TextAndTaskUtilsTest {

    @Test
    public void singleCharMatcherMatchesOnlyItsCharacter() {
        SingleCharMatcher matcher = new SingleCharMatcher('a');
        assertTrue(matcher.matches('a'));
        assertFalse(matcher.matches('A'));
        assertEquals("CharMatcher.is('\\u0061')", matcher.toString());
    }

    @Test
    public void classNamesResolvePrimitivesNestedClassesAndArrays() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        assertSame(int.class, ClassNameUtils.forName(loader, "int"));
        assertSame(Map.Entry.class, ClassNameUtils.forName(loader, "java.util.Map.Entry"));
        // Spaces inside the brackets are accepted, and a dotted nested name such as
        // java.util.Map.Entry resolves to the inner class.
        assertSame(String[].class, ClassNameUtils.forName(loader, "java.lang.String [ ]"));
        assertSame(long[][].class, ClassNameUtils.forName(loader, "long[][]"));
        assertEquals("[[I", ClassNameUtils.toJvmName("int[][]"));
        assertEquals("", ClassNameUtils.toJvmName(""));
        ClassNotFoundException e = assertThrows(ClassNotFoundException.class,
                () -> ClassNameUtils.forName(loader, "no.such.Type"));
        // The exception message is the requested name exactly as given.
        assertEquals("no.such.Type", e.getMessage());
        assertThrows(NullPointerException.class, () -> ClassNameUtils.toJvmName(null));
    }

    /**
     * Formats the zone's offset at time 0, so the result does not depend on the current date.
     */
    private static String offset(IsoTimeZoneFormatter formatter, String zone) {
        StringBuilder out = new StringBuilder();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(zone));
        calendar.setTimeInMillis(0);
        formatter.appendTo(out, calendar);
        return out.toString();
    }

    @Test
    public void isoTimeZoneOffsetsInEachLength() {
        assertEquals("+05:30", offset(IsoTimeZoneFormatter.HOURS_MINUTES_COLON, "GMT+05:30"));
        assertEquals("+0530", offset(IsoTimeZoneFormatter.HOURS_MINUTES, "GMT+05:30"));
        assertEquals("-08", offset(IsoTimeZoneFormatter.HOURS_ONLY, "GMT-08:00"));
        // A zero offset prints as Z rather than a signed value; the colon form is 6 characters
        // long, as in +05:30.
        assertEquals("Z", offset(IsoTimeZoneFormatter.HOURS_MINUTES_COLON, "UTC"));
        assertEquals(6, IsoTimeZoneFormatter.HOURS_MINUTES_COLON.getLength());
    }

    @Test
    public void pairComparesByValueWithNulls() {
        assertEquals(new Pair2("a", null), new Pair2("a", null));
        assertNotEquals(new Pair2("a", 1), new Pair2("a", 2));
        // Two null parts hash to 0, and pairs with a null part still compare equal by value.
        assertEquals(0, new Pair2(null, null).hashCode());
        assertEquals("Pair{a 1}", new Pair2("a", 1).toString());
    }

    @Test
    public void calledTaskSettlesWithTheWorksOutcome() {
        // With Runnable::run the callable runs at once on the caller, so the task is already
        // settled when call returns.
        Task task = TaskUtil.call(Runnable::run, () -> 1);
        assertTrue(task.complete);
        assertEquals(1, task.result);

        Task failing = TaskUtil.call(Runnable::run, () -> {
            throw new IOException("disk");
        });
        assertEquals("disk", failing.exception.getMessage());
        // A thrown checked exception becomes the task's exception and leaves the result null.
        assertNull(failing.result);
    }

    @Test
    public void videoEncoderHelpersAskTheFactory() {
        VideoCodecInfo[] codecs = {new VideoCodecInfo("VP8")};
        assertArrayEquals(codecs, VideoEncoderUtils.getSupportedCodecs(() -> codecs));
        // getSupportedCodecs returns exactly what the factory supplies, and createEncoderSelector
        // gives null for it.
        assertNull(VideoEncoderUtils.createEncoderSelector(() -> codecs));
    }
}
