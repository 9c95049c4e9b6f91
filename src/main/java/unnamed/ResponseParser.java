/*
 * Reads the reader to its end, parses the text as a single JSON object and keeps its
 * nextRequestWaitMillis value.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

/** A parsed log response: how long to wait before the next request ("nextRequestWaitMillis"). */
public final class ResponseParser {
    public final long nextRequestMillis;

    public ResponseParser(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    public static ResponseParser parse(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        int n;
        // The text is read 1024 chars at a time until read returns -1.
        while ((n = reader.read(buffer)) != -1) {
            text.append(buffer, 0, n);
        }
        try {
            // A missing key gives 0L. Malformed JSON is rethrown as an IOException, so callers
            // handle a single exception type.
            return new ResponseParser(new JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
