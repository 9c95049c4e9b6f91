package unnamed;

import java.io.IOException;
import java.io.Writer;

/** Writes a request body as JSON. */
public interface RequestEncoder {
    void encode(Object body, Writer writer) throws RequestEncodingException, IOException;
}
