/*
 * Maps ECI values from QR segments to character sets. A static block registers each charset name
 * under one or more values, and a lookup in byValue gives the entry whose charset() resolves the
 * name.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.HashMap;

/**
 * The character sets that a QR ECI segment can name, by their ECI value.
 */
public final class CharsetEci {
    public static final HashMap<Integer, CharsetEci> byValue = new HashMap<>();

    static {
        // Some sets answer to two values: Cp437 to 0 and 2, ISO-8859-1 to 1 and 3, and US-ASCII to
        // 27 and 170.
        add("Cp437", 0, 2);
        add("ISO-8859-1", 1, 3);
        for (int part = 2; part <= 9; part++) {
            // Parts 2 to 9 get values 4 to 11, for example ISO-8859-5 gets 7.
            add("ISO-8859-" + part, part + 2);
        }
        add("ISO-8859-11", 13);
        add("ISO-8859-13", 15);
        add("ISO-8859-15", 17);
        add("ISO-8859-16", 18);
        add("Shift_JIS", 20);
        add("windows-1250", 21);
        add("windows-1251", 22);
        add("windows-1252", 23);
        add("windows-1256", 24);
        add("UTF-16BE", 25);
        add("UTF-8", 26);
        add("US-ASCII", 27, 170);
        add("Big5", 28);
        add("GB18030", 29);
        add("EUC-KR", 30);
    }

    public final String charsetName;

    private CharsetEci(String charsetName) {
        this.charsetName = charsetName;
    }

    private static void add(String name, int... values) {
        // Charsets the runtime lacks are skipped, so their values are absent from byValue and a
        // lookup returns null.
        if (Charset.isSupported(name)) {
            CharsetEci eci = new CharsetEci(name);
            for (int value : values) {
                byValue.put(value, eci);
            }
        }
    }

    public Charset charset() {
        return Charset.forName(charsetName);
    }
}
