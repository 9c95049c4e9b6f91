/*
 * Tests SessionNotifyTask and FactoryProvider. SessionNotifyTask reports a failed install session
 * to a service reached through SessionServiceProxy, then settles a TaskCompleter with the outcome.
 * FactoryProvider picks a normal or a testing InstallManager from the app's metadata. Outcomes
 * cover a known session, an unknown session and a binder that throws.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GmsInstallTest {

    /**
     * Runs the notify step synchronously on the calling thread and returns the completer, so the
     * caller can read the settled task at once.
     */
    static TaskCompleter notifyFailed(SessionHolder holder, int sessionId) {
        TaskCompleter completer = new TaskCompleter();
        new SessionNotifyTask(holder, completer, sessionId, completer).run();
        return completer;
    }

    @Test
    public void sessionFailureReachesTheServiceOrFailsForAnUnknownSession() {
        Application app = RuntimeEnvironment.getApplication();
        InstallServiceStub service = new InstallServiceStub();
        service.sessions.add(5);
        SessionHolder holder = new SessionHolder(app, new SessionStore(), null);
        // Places the proxy in the holder directly, wrapping the stub that knows session 5.
        holder.serviceHolder.service = new SessionServiceProxy(service);
        // Session 5 is known, so the task succeeds with a Bundle that carries the id, and the stub
        // records the calling package name.
        assertEquals(5, ((Bundle) notifyFailed(holder, 5).task.result).getInt("session_id"));
        assertEquals(app.getPackageName(), service.lastPackage);
        // Session 6 is unknown, so the task fails with an ApiException that carries the stub's
        // UNKNOWN_SESSION status.
        ApiException unknown = (ApiException) notifyFailed(holder, 6).task.exception;
        assertEquals(InstallServiceStub.UNKNOWN_SESSION, unknown.getStatusCode());

        // Every transaction on this binder throws, and the RemoteException reaches the task as its
        // exception with its message kept.
        holder.serviceHolder.service = new SessionServiceProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("gone");
            }
        });
        assertEquals("gone", notifyFailed(holder, 5).task.exception.getMessage());
    }

    @Test
    public void installManagerIsTheTestingOneOnlyWithLocalTestingDir() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InstallManager normal = new InstallManager();
        InstallManager testing = new InstallManager();
        int[] asked = new int[2];
        ParamsProvider normalProvider = () -> { asked[0]++; return normal; };
        ParamsProvider testingProvider = () -> { asked[1]++; return testing; };
        // Each provider counts its calls; the closing asserts show each was asked once, so get
        // reads the metadata on every call and calls only the chosen provider.
        FactoryProvider factory = new FactoryProvider(new ContextModule(app), normalProvider, testingProvider, 3);
        assertSame(normal, factory.get());
        Bundle metaData = new Bundle();
        metaData.putString("local_testing_dir", "local_testing");
        // Setting local_testing_dir in the application metadata is what switches get over to the
        // testing manager.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        assertSame(testing, factory.get());
        assertEquals(1, asked[0]);
        assertEquals(1, asked[1]);
    }
}
