package unnamed;

import java.net.URL;

/** One upload: where to, the optional API key, and the body to encode. */
public final class UploadRequest {
    public final URL url;
    public final String apiKey;
    public final Object body;

    public UploadRequest(URL url, String apiKey, Object body) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
    }
}
