package unnamed;

import android.net.Uri;

import java.util.Map;

/** Gives the extractors to try on a stream, from its URI and response headers. */
public interface ExtractorSource {
    StreamExtractor[] extractorsFor(Uri uri, Map responseHeaders);
}
