/*
 * Callable whose type picks one of two jobs. Type 0 records a heartbeat stamped with the current
 * time and user agent, then returns null. Any other type builds a JSON payload from the stored
 * heartbeats, prunes the record, gzips the JSON, Base64-encodes it and returns the text. Both
 * paths lock the same store object, so a write and a read never run on it at the same time.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GzipHeartbeatTask implements Callable<Object> {
    public final int type;
    public final HeartbeatStore store;

    public GzipHeartbeatTask(HeartbeatStore heartbeatStore, int type) {
        this.type = type;
        this.store = heartbeatStore;
    }

    private String gzipHeartbeats() throws IOException, JSONException {
        synchronized (this.store) {
            HeartbeatsRecord hbRecord = (HeartbeatsRecord)this.store.heartbeatsProvider.get();
            ArrayList<HeartbeatEntry> heartbeats = hbRecord.getHeartbeats();
            hbRecord.prune();
            JSONArray heartbeatsPayload = new JSONArray();
            for (int i = 0; i < heartbeats.size(); ++i) {
                HeartbeatEntry heartbeat = heartbeats.get(i);
                JSONObject heartbeatEntryJson = new JSONObject();
                heartbeatEntryJson.put("agent", heartbeat.agent);
                // Each entry becomes an object holding its agent and a JSON array built from its
                // dates.
                heartbeatEntryJson.put("dates", new JSONArray(heartbeat.dates));
                heartbeatsPayload.put(heartbeatEntryJson);
            }

            JSONObject root = new JSONObject();
            root.put("heartbeats", heartbeatsPayload);
            root.put("version", "2");

            // JSON is gzipped, then Base64 encoded
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            // The gzip stream writes into the Base64 stream, which writes into the byte buffer.
            // Closing them at the end of the try, in reverse order, flushes the gzip trailer and
            // the last Base64 block before the buffer is read.
            try (Base64OutputStream base64Stream = new Base64OutputStream(byteStream, 11);
                    GZIPOutputStream gzip = new GZIPOutputStream(base64Stream)) {
                gzip.write(root.toString().getBytes("UTF-8"));
            }

            // The buffer is read only after both streams have closed. Base64 output is ASCII, so
            // decoding it as UTF-8 keeps it unchanged.
            return byteStream.toString("UTF-8");
        }
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch(this.type) {
            case 0:
                synchronized(this.store) {
                    ((HeartbeatsRecord)this.store.heartbeatsProvider.get()).storeHeartbeat(System.currentTimeMillis(), ((UserAgentProvider)this.store.userAgentProvider.get()).getUserAgent());
                    return null;
                }
            default:
                return this.gzipHeartbeats();
        }
    }
}
