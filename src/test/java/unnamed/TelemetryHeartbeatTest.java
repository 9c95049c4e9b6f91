/*
 * Tests three telemetry paths: heartbeats recorded on a connection-state change and packed into a
 * header, log events stamped with a header before reaching a sink, and an upload scheduler over an
 * in-memory SQLite event store. forgetInstances resets the static instance list and the cached
 * languages after each test, because both would otherwise carry into the next one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TelemetryHeartbeatTest {

    @After
    public void forgetInstances() {
        ClientInstance.instances.clear();
        TelemetryLogger.cachedLanguages = null;
    }

    @Test
    public void foregroundRecordsAHeartbeatAndTheHeaderCarriesIt() throws Exception {
        ComponentContainer container = new ComponentContainer();
        // Libraries are added b first, yet the agent reads a-lib/1 b-lib/2, so the agent string
        // lists them sorted by name.
        container.add(DataWrapper.class, new DataWrapper(new RowData("b-lib", "2")));
        container.add(DataWrapper.class, new DataWrapper(new RowData("a-lib", "1")));
        container.add(ComponentSet.class, ComponentSetProvider.INSTANCE);
        HeartbeatsRecord record = new HeartbeatsRecord();
        HeartbeatStore store = new HeartbeatStore(() -> record, () -> container.get(ComponentSet.class));
        new ClientInstance("app", store);
        // The stopped instance's store throws if it is ever asked, so marking it inactive must
        // keep the listener from reaching it.
        ClientInstance stopped = new ClientInstance("stopped", () -> { throw new AssertionError("inactive instance told"); });
        stopped.active.set(false);

        ConnectionStateListener listener = new ConnectionStateListener();
        listener.setConnected(true);
        // Connecting records nothing; only the change to false does, and the repeated false still
        // leaves a single heartbeat entry in the header.
        assertTrue(record.getHeartbeats().isEmpty());
        listener.setConnected(false);
        listener.setConnected(false);

        // The header is URL-safe Base64, unwrapped and unpadded, around gzipped UTF-8 JSON;
        // reading it also empties the record, as checked at the end.
        String header = store.getHeartbeatsHeader();
        byte[] gzipped = Base64.decode(header, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        JSONObject json = new JSONObject(new String(new GZIPInputStream(new ByteArrayInputStream(gzipped)).readAllBytes(), StandardCharsets.UTF_8));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject heartbeat = json.getJSONArray("heartbeats").getJSONObject(0);
        // Expected: format version 2, one heartbeat, the sorted library agent and today's date in
        // UTC.
        assertEquals("2 1 a-lib/1 b-lib/2 [\"" + day.format(new Date()) + "\"]", json.getString("version") + " " + json.getJSONArray("heartbeats").length() + " " + heartbeat.getString("agent") + " " + heartbeat.getJSONArray("dates"));
        assertTrue(record.getHeartbeats().isEmpty());
    }

    @Test
    public void logEventGetsItsHeaderAndGoesToTheSink() {
        TelemetrySink sink = new TelemetrySink();
        TelemetryLogger logger = new TelemetryLogger("app.id", "1.2", Optional.empty(), () -> "source-version", "sdk-7", sink, Runnable::run);
        // A model with an empty name is reported as "NA" in the header.
        LogRequest unnamedModel = new LogRequest(new EventPayload(new ModelDetails("")));
        logger.log(unnamedModel, EventStatus.ERROR, "tag-1");
        EventHeader header = sink.sent.get(0).header;
        assertSame(unnamedModel, sink.sent.get(0));
        assertEquals(EventStatus.ERROR, unnamedModel.payload.status);
        assertEquals("NA", header.modelName);
        // The release code 10 and the enabled flag come from the logger itself, not from its
        // constructor arguments; languages are the system locale tags joined by commas.
        assertEquals("app.id 1.2 tag-1 source-version 10 sdk-7 true", header.appId + " " + header.appVersion + " " + header.tag + " " + header.version + " " + header.releaseCode + " " + header.sdkVersion + " " + header.enabled);
        assertEquals(Resources.getSystem().getConfiguration().getLocales().toLanguageTags(), String.join(",", header.languages));

        TelemetryLogger overridden = new TelemetryLogger("app.id", "1.2", Optional.of("override"), () -> "source-version", "sdk-7", sink, Runnable::run);
        overridden.log(new LogRequest(new EventPayload(new ModelDetails("face"))), EventStatus.NO_ERROR, "tag-2");
        assertEquals("face override", sink.sent.get(1).header.modelName + " " + sink.sent.get(1).header.version);
        // The second logger reuses the same languages instance, so the list is cached statically,
        // which is why forgetInstances resets it.
        assertSame(header.languages, sink.sent.get(1).header.languages);
    }

    @Test
    public void uploaderSchedulesWaitingContextsDeletesSentAndCountsDropped() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        EventDatabase store = new EventDatabase(db, () -> 100_000L, new EventStoreConfig(60_000L));
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (1, 'cct', 2), (2, 'idle', 0)");
        // After event 7 is deleted as sent, cleanUp removes exactly one more, and only event 9,
        // the one with 50000 in its last column, is left.
        db.execSQL("INSERT INTO events VALUES (7, 1, 0), (8, 1, 0), (9, 1, 50000)");
        List<String> scheduled = new ArrayList<>();
        // The callback records backend name plus priority; only the cct context at priority 2 gets
        // scheduled, not the idle one at priority 0.
        UploadScheduler uploader = new UploadScheduler(store, (context, attempt, force) -> scheduled.add(context.backendName + context.priority));
        uploader.metricsStore = store;
        uploader.ensureContextsScheduled();
        uploader.deleteSent(List.of(7L));
        // Drops for the same source add up, 3 plus 2 giving 5, and taking the client metrics
        // resets them, so a second take returns an empty map.
        uploader.recordInvalidPayload(Map.of("src", 3));
        uploader.recordInvalidPayload(Map.of("src", 2));
        Uploader upload = new Uploader(store);
        assertEquals(1, upload.cleanUp());
        assertEquals("[cct2] 9 5 {}", scheduled + " " + DatabaseUtils.stringForQuery(db, "SELECT group_concat(_id) FROM events", null) + " " + upload.takeClientMetrics().droppedBySource.get("src").get(0)[1] + " " + upload.takeClientMetrics().droppedBySource);
    }
}
