/*
 * Runs three separate checks. UploadBackend posts a gzipped body to a local HTTP server, then
 * reads the wait time from the JSON reply or takes the redirect target. PendingQueue runs its
 * waiting actions once a target is set, and ClockState takes its time from ClockSource.
 * WalletClient sends isReadyToPay calls over a binder and turns a failed transaction into an
 * ApiException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.ApiException;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Library cases of SwitchDelegate and MultiTypeHolder, run from their owners' public calls. */
@RunWith(RobolectricTestRunner.class)
public class HolderCasesTest {

    @Test
    public void uploadBackendPostsTheGzippedBatchAndReadsTheWait() throws Exception {
        // Binds to loopback on port 0, so the system picks a free port that the test reads back
        // later.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StringBuilder received = new StringBuilder();
        server.createContext("/log", exchange -> {
            // Un-gzips the body and records it along with the API key header, so a single string
            // check covers body, compression and header.
            received.append(new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes())).append(' ').append(exchange.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            byte[] answer = "{\"nextRequestWaitMillis\":30}".getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.createContext("/old", exchange -> {
            exchange.getResponseHeaders().add("Location", "http://localhost/log");
            // A length of -1 means there is no response body; the backend is expected to report
            // the 302 with its Location instead of following it.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        try {
            // The writer lambda writes the body with String.valueOf, so "[batch]" is sent exactly
            // as given.
            UploadBackend backend = new UploadBackend(5000, (body, writer) -> writer.append(String.valueOf(body)).flush());
            String base = "http://localhost:" + server.getAddress().getPort();
            UploadResponse response = backend.send(new UploadRequest(new URL(base + "/log"), "key", "[batch]"));
            // Expected: status 200, a wait of 30 taken from nextRequestWaitMillis, and the server
            // receiving the body and the key "key".
            assertEquals(200 + " " + 30 + " [batch] key", response.code + " " + response.nextRequestMillis + " " + received);
            UploadResponse moved = backend.send(new UploadRequest(new URL(base + "/old"), null, "[batch]"));
            assertEquals(302 + " http://localhost/log", moved.code + " " + moved.redirectUrl);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void queueRunsWaitingActionsAndClockTakesTheSourceOffset() {
        PendingQueue queue = new PendingQueue();
        List<String> ran = new ArrayList<>();
        // The first action checks that target is already set when it runs, so setTarget assigns it
        // before running the queue.
        queue.pending.add(() -> ran.add("first " + (queue.target != null)));
        queue.pending.add(() -> ran.add("second"));
        queue.setTarget(new QueueTarget() { });
        // Both actions ran in order, and the pending list is empty afterwards.
        assertEquals("[first true, second] 0", ran + " " + queue.pending.size());
        ClockState clock = new ClockState();
        ClockSource.available = true;
        ClockSource.time = 1234L;
        // refresh reads the static ClockSource while it is available, takes 1234 and marks the
        // state resolved; available is switched off afterwards because it is static and shared.
        clock.refresh();
        ClockSource.available = false;
        assertEquals("1234 true", clock.timestamp + " " + clock.resolved);
    }

    @Test
    public void walletAsksTheServiceWhetherTheUserCanPay() {
        List<String> calls = new ArrayList<>();
        WalletClient wallet = new WalletClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(),
                new ClientConfig("wallet", "com.google.android.gms.wallet.internal.IOwService"), null, null, 1);
        // Handing a binder to onServiceConnected connects the client without binding; the binder
        // checks the interface token and records each call's code and flags.
        wallet.onServiceConnected(null, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface("com.google.android.gms.wallet.internal.IOwService");
                calls.add(code + " " + flags);
                // The first transaction succeeds and every later one throws RemoteException.
                if (calls.size() > 1) {
                    throw new RemoteException();
                }
                return true;
            }
        });
        // Both calls carry flag 1, IBinder.FLAG_ONEWAY, so no reply is read and the first task is
        // left open.
        assertFalse(wallet.isReadyToPay(new IsReadyToPayRequest()).complete);
        Task failed = wallet.isReadyToPay(new IsReadyToPayRequest());
        // The second transaction throws, so that task fails with an ApiException whose status code
        // is 8; both calls used transaction code 14.
        assertEquals("[14 1, 14 1] 8", calls + " " + ((ApiException) failed.getException()).getStatusCode());
    }
}
