/*
 * Turns the segments of a QR bit stream into text, one mode per method, each appending to a shared
 * StringBuilder and reading the same BitReader in order. Every read first checks the bits left, so
 * a short stream raises DecodeFailure rather than the reader's IllegalArgumentException. A value
 * out of range for its mode fails the same way. Byte segments also keep their raw bytes in the
 * caller's list.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the character segments of a QR bit stream into text. A segment that runs past the data
 * or holds a value its mode does not allow fails the decode.
 */
public final class BitStreamParser {
    /**
     * The index is the alphanumeric value: 0-9 are digits, 10 is 'A' and 44 is ':'.
     */
    public static final char[] alphanumericChars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();

    private BitStreamParser() {
    }

    public static void decodeNumeric(BitReader reader, StringBuilder builder, int count) throws DecodeFailure {
        // Three digits take 10 bits, two take 7 and one takes 4; e.g. count 5 reads one 10-bit
        // group and then one 7-bit group.
        while (count >= 3) {
            appendDigits(builder, readChecked(reader, 10), 1000, 3);
            count -= 3;
        }
        if (count == 2) {
            appendDigits(builder, readChecked(reader, 7), 100, 2);
        } else if (count == 1) {
            appendDigits(builder, readChecked(reader, 4), 10, 1);
        }
    }

    private static void appendDigits(StringBuilder builder, int value, int limit, int digits) throws DecodeFailure {
        // A group must stay below its digit limit, so a 10-bit value from 1000 to 1023 fails.
        // Smaller values are left-padded, so 42 as three digits appends "042".
        if (value >= limit) {
            throw DecodeFailure.instance();
        }
        String text = Integer.toString(value);
        for (int i = text.length(); i < digits; i++) {
            builder.append('0');
        }
        builder.append(text);
    }

    /** With FNC1 on, "%" stands for the GS separator and "%%" for a percent sign. */
    public static void decodeAlphanumeric(BitReader reader, StringBuilder builder, int count, boolean fnc1) throws DecodeFailure {
        // Only the text this call appends is scanned for FNC1, not what the builder already held.
        int start = builder.length();
        while (count > 1) {
            int pair = readChecked(reader, 11);
            // Each 11-bit value holds two characters as first*45+second; e.g. 461 gives 10 and 11,
            // which is "AB".
            builder.append(alphanumeric(pair / 45)).append(alphanumeric(pair % 45));
            count -= 2;
        }
        if (count == 1) {
            builder.append(alphanumeric(readChecked(reader, 6)));
        }
        if (fnc1) {
            for (int i = start; i < builder.length(); i++) {
                if (builder.charAt(i) == '%') {
                    if (i < builder.length() - 1 && builder.charAt(i + 1) == '%') {
                        // After the delete, the loop moves past the kept '%', so that character is
                        // not read again as a separator.
                        builder.deleteCharAt(i + 1);
                    } else {
                        builder.setCharAt(i, (char) 0x1D);
                    }
                }
            }
        }
    }

    private static char alphanumeric(int value) throws DecodeFailure {
        if (value >= alphanumericChars.length) {
            throw DecodeFailure.instance();
        }
        return alphanumericChars[value];
    }

    /** The ECI's charset decodes the bytes; without one, UTF-8 when the bytes are valid UTF-8, else ISO-8859-1. */
    public static void decodeByte(BitReader reader, StringBuilder builder, int count, CharsetEci eci, ArrayList segments) throws DecodeFailure {
        byte[] bytes = readBytes(reader, count, 8);
        // The raw bytes are added whichever charset then decodes them.
        segments.add(bytes);
        if (eci != null) {
            builder.append(new String(bytes, eci.charset()));
            return;
        }
        try {
            // REPORT makes malformed or unmappable input throw, and that selects the ISO-8859-1
            // fallback below. A default decoder would substitute characters instead.
            builder.append(StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes)));
        } catch (CharacterCodingException notUtf8) {
            builder.append(new String(bytes, StandardCharsets.ISO_8859_1));
        }
    }

    /** Each 13-bit value is one Shift_JIS double-byte character. */
    public static void decodeKanji(BitReader reader, StringBuilder builder, int count) throws DecodeFailure {
        byte[] bytes = new byte[2 * count];
        for (int i = 0; i < count; i++) {
            int value = readChecked(reader, 13);
            // The value splits into a high byte of value/0xC0 and a low byte of value%0xC0, and
            // then a fixed offset is added. E.g. value 0 becomes 0x8140, which is the bytes 0x81
            // and 0x40.
            int assembled = ((value / 0xC0) << 8) | (value % 0xC0);
            assembled += assembled < 0x1F00 ? 0x8140 : 0xC140;
            bytes[2 * i] = (byte) (assembled >> 8);
            bytes[2 * i + 1] = (byte) assembled;
        }
        builder.append(new String(bytes, Charset.forName("Shift_JIS")));
    }

    /** Each 13-bit value is one GB2312 double-byte character. */
    public static void decodeHanzi(BitReader reader, StringBuilder builder, int count) throws DecodeFailure {
        byte[] bytes = new byte[2 * count];
        for (int i = 0; i < count; i++) {
            int value = readChecked(reader, 13);
            // This uses the same scheme with base 0x60; e.g. value 0 plus 0x0A1A1 gives the bytes
            // 0xA1 and 0xA1.
            int assembled = ((value / 0x60) << 8) | (value % 0x60);
            assembled += assembled < 0x00A00 ? 0x0A1A1 : 0x0A6A1;
            bytes[2 * i] = (byte) (assembled >> 8);
            bytes[2 * i + 1] = (byte) assembled;
        }
        builder.append(new String(bytes, Charset.forName("GB2312")));
    }

    private static byte[] readBytes(BitReader reader, int count, int bits) throws DecodeFailure {
        // The whole segment is checked before any byte is read, so a short stream fails without
        // moving the reader.
        if (count * bits > reader.available()) {
            throw DecodeFailure.instance();
        }
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) reader.read(bits);
        }
        return bytes;
    }

    private static int readChecked(BitReader reader, int bits) throws DecodeFailure {
        if (bits > reader.available()) {
            throw DecodeFailure.instance();
        }
        return reader.read(bits);
    }
}
