/*
 * Checks the message encoders by running each one on a sample object and comparing the raw bytes
 * with a fixed sequence, or by expecting it to fail. Every run goes through encode, which pairs a
 * type-to-encoder map with a fresh CodedOutput in an EncodingContext. A field holding another
 * object, here Point, finds its encoder through that map.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ProtoEncodersTest {
    static final class Point {
        final int x;
        final String label;

        Point(int x, String label) {
            this.x = x;
            this.label = label;
        }
    }

    static final class Sample {
        final int a = 150;
        final long b = -1L;
        final boolean c = true;
        final double d = 1.0;
        final String e = "hi";
        final Point f;
        final List<Integer> g = List.of(1, 2);

        Sample(Point f) {
            this.f = f;
        }
    }

    /**
     * A new CodedOutput per call keeps one run's bytes out of the next, and the result is whatever
     * the encoder wrote.
     */
    private static byte[] encode(TypedMarker encoder, Object value, Map<Class<?>, TypedMarker> encoders) {
        CodedOutput output = new CodedOutput();
        encoder.encode(value, new EncodingContext(encoders, output));
        return output.toByteArray();
    }

    /**
     * Takes ints so that literals above 0x7f can be written; the byte cast keeps the low eight
     * bits, so 0xff becomes -1.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void encodingAMessageWritesEachRegisteredField() {
        // Point's fields are reached through the NullEncoder entry for Point.class, and without
        // that entry the same call fails, as the last test shows.
        byte[] encoded = encode(SevenStageChain.INSTANCE, new Sample(new Point(3, "a")), Map.of(Point.class, NullEncoder.INSTANCE));
        assertArrayEquals(bytes(
                0x08, 0x96, 0x01,
                0x10, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01,
                0x18, 0x01,
                0x21, 0, 0, 0, 0, 0, 0, 0xf0, 0x3f,
                0x2a, 0x02, 'h', 'i',
                0x32, 0x05, 0x08, 0x03, 0x12, 0x01, 'a',
                0x38, 0x01, 0x38, 0x02), encoded);
    }

    @Test
    public void negativeIntsTakeTenBytesAndNullFieldsAreLeftOut() {
        // The expected array is eleven bytes, the first followed by the ten that the test name
        // refers to; the null label adds none.
        assertArrayEquals(bytes(0x08, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01),
                encode(TwoStageEncoderConfig.instance, new Point(-1, null), Map.of()));
    }

    @Test
    public void encodingFailsOnMissingEncoderShortMessageAndNullValue() {
        EncodingException missing = assertThrows(EncodingException.class,
                () -> encode(SevenStageChain.INSTANCE, new Sample(new Point(3, "a")), Map.of()));
        // The message spells the nested class with a dot, as getCanonicalName does, not with the
        // '$' of getName.
        assertEquals("Couldn't find encoder for type unnamed.ProtoEncodersTest.Point", missing.getMessage());
        assertThrows(EncodingException.class, () -> encode(ThreeStageChain.INSTANCE, new Point(1, "x"), Map.of()));
        assertThrows(NullPointerException.class, () -> encode(NullEncoder.INSTANCE, null, Map.of()));
    }
}
