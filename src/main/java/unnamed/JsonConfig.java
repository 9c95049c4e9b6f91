package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * How values are written as JSON: encoders of objects and of plain values by class, the encoder
 * for any other class, and whether null members are left out.
 */
public final class JsonConfig {
    public final Map first;
    public final Map second;
    public final Object third;
    public final boolean fourth;

    public JsonConfig(Map first, Map second, Object third, boolean fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /** Writes the value as JSON to the writer, which stays open. */
    public void writeJson(Object value, Writer writer) throws IOException {
        new ParcelAdapter(this, 0).writeJson(value, writer);
    }
}
