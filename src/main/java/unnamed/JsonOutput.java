/*
 * Turns a value tree into JSON through an Android JsonWriter over the given writer, recursing into
 * maps, iterables and object arrays. A value of any other type makes writeValue throw an
 * IOException. Output stays buffered until finish flushes it.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes a value as JSON: null, booleans, numbers, text, maps, iterables and arrays. The encoders
 * are kept for the classes that need them; a value of another class has no encoder here.
 */
public final class JsonOutput {
    public final Writer writer;
    private final JsonWriter json;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonOutput(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public void writeValue(Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof CharSequence || value instanceof Enum) {
            json.value(value.toString());
        } else if (value instanceof Map) {
            json.beginObject();
            for (Object o : ((Map) value).entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // With ignoreNullValues set, an entry whose value is null is left out, key
                // included; otherwise it is written as a JSON null.
                if (entry.getValue() == null && ignoreNullValues) {
                    continue;
                }
                // String.valueOf turns any key into a name; a null key becomes the text null.
                json.name(String.valueOf(entry.getKey()));
                writeValue(entry.getValue());
            }
            json.endObject();
        } else if (value instanceof Iterable) {
            json.beginArray();
            for (Object item : (Iterable) value) {
                writeValue(item);
            }
            json.endArray();
        } else if (value instanceof Object[]) {
            json.beginArray();
            for (Object item : (Object[]) value) {
                writeValue(item);
            }
            json.endArray();
        } else {
            throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }

    /** Writes out what is buffered; the writer stays open. */
    public void finish() throws IOException {
        json.flush();
    }
}
