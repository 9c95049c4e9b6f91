/*
 * Sends a session notification through a binder proxy. run writes the package name, a bundle
 * carrying session_id, a second extras bundle and a callback stub, then sends them with code 9.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class SessionNotifyTask extends ResultTask {
	
	public final SessionHolder session;
	public final int sessionId;
	public final TaskCompleter callback;
	
	public SessionNotifyTask(SessionHolder events, TaskCompleter task, int sessionId, TaskCompleter callback) {
		super(task);
		this.session = events;
		this.sessionId = sessionId;
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		SessionHolder session = this.session;
		
		try {
			SessionInterface service = ((SessionInterface) session.serviceHolder.service);
			
			String packageName = session.packageName;
			Bundle applicationExtras = new Bundle();
			applicationExtras.putInt("session_id", sessionId);
			Bundle extras = SessionHolder.createExtras();
			// Replies arrive through this stub, which holds the session and the completer, not
			// through run.
			SessionCallbackStub callback = new SessionCallbackStub(session, this.callback, 3);
			
			// If the service is not a SessionServiceProxy, the cast throws ClassCastException,
			// which the catch below does not handle.
			BaseServiceProxy proxy = (SessionServiceProxy) service;
			Parcel data = proxy.obtainParcel();
			// The write order is the layout the receiving side reads, so reordering these writes
			// breaks decoding.
			data.writeString(packageName);
			// each bundle is preceded by a non-null marker
			data.writeInt(1);
			applicationExtras.writeToParcel(data, 0);
			data.writeInt(1);
			extras.writeToParcel(data, 0);
			data.writeStrongBinder(callback);
			proxy.send(data, 9);
		} catch(RemoteException e) {
			// A remote failure is logged and fails the caller's task. Nothing is thrown out of run.
			SessionHolder.logger.error(e, "notifySessionFailed");
			this.callback.setException(e);
		}
	}
}
